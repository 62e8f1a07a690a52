/*
 * Shows a language list with the stored app language moved to the top and marked, records the row
 * the user taps, and applies that choice when the flag image is tapped. setupViews fills the
 * adapter from copies of LanguageNames.languageList. The adapter callback writes currentLanguage,
 * and navigateAfterLanguage reads it, passes it to LocaleHelper.setLocale and opens the next
 * screen. onCreated collects the view model's native ad flow while the screen is at least started
 * and stores each value on the view model, and navigateAfterLanguage clears it before leaving.
 */
package com.branetor.apps.ui.activities.language

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.databinding.ActivityLanguageBinding
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.activities.home.OnboardActivity
import languages.LanguageNames
import com.branetor.apps.ui.activities.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.branetor.apps.ui.adapters.LanguageAdapter
import com.branetor.apps.ui.viewModels.LanguageViewModel

@AndroidEntryPoint(BaseActivity::class)
class LanguageActivity : Hilt_LanguageActivity(ActivityLanguageBinding::inflate) {
    /**
     * Only the adapter's item callback changes this, so it stays "en" until a row is tapped.
     */
    private var currentLanguage: String = "en"
    private val viewModel: LanguageViewModel by viewModels()
    private val adapter by lazy {
        LanguageAdapter { item ->
            currentLanguage = item.languageCode
        }
    }

    override fun ActivityLanguageBinding.bindListeners() {
        AppHelpers.setSafeClickListener(binding.flagImage) {
            navigateAfterLanguage(false)
        }
        // Registers a back-pressed callback whose body is empty.
        AppHelpers.addBackPressedCallback(this@LanguageActivity) {}
    }

    override fun ActivityLanguageBinding.setupViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@LanguageActivity.adapter
        }

        val defaultLang = LocaleHelper.getLanguage(this@LanguageActivity)   // e.g. "en"
        // Each item is copied so that setting selected below changes only these copies and leaves
        // the shared languageList entries untouched.
        val list = LanguageNames.languageList.map { it.copy() }.toMutableList()

        val selected = list.find { it.languageCode == defaultLang }

        // If the stored code matches no item, the list keeps its original order and no row is
        // marked.
        selected?.let {
            // remove from current position
            list.remove(it)
            // insert at top
            list.add(0, it)
            // mark selected
            it.selected = true
        }

        adapter.submitList(list)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.LANGUAGE_SCREEN)
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLanguageNativeAdFlow.collect { nativeAd ->
                    viewModel.languageNative = nativeAd
                }
            }
        }
    }

    private fun navigateAfterLanguage(isFromSettings: Boolean) {
        // The stored ad is cleared before the locale is applied and the next screen is opened.
        viewModel.languageNative = null
        LocaleHelper.setLocale(this, currentLanguage)
        if (isFromSettings) {
            AppHelpers.openActivity(this, OnboardActivity::class.java)
        } else {
            AppHelpers.openActivity(this, HomeActivity::class.java)
        }
    }
}
