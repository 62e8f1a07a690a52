/*
 * Lets the user pick one language from LanguageNames.langNamesForSimple for either the start side
 * or the end side, chosen by the "Mode" extra that setupViews reads into selectionType. onCreated
 * reads that side's stored index from the preference store and shows its name and image in the
 * header. It then builds a list of copies with only that index checked and scrolls the list to it.
 * Taps in the adapter only update languagePosition; the end view saves it under START_LANGUAGE or
 * END_LANGUAGE and finishes with result 101, while the start view finishes with 202 and saves
 * nothing.
 */
package com.branetor.apps.ui.activities.language

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.data.model.LanguageName
import com.branetor.apps.databinding.FragmentTextResultBinding
import languages.LanguageNames
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.ui.adapters.SelectLanguageAdapter
import com.branetor.apps.ui.viewModels.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SelectLanguageActivity :
    Hilt_SelectLanguageActivity(FragmentTextResultBinding::inflate) {
    private val viewModel: LanguageViewModel by viewModels()
    /**
     * This is an index into langNamesForSimple; onCreated replaces it with the stored value when
     * the mode is 1 or 2, and each adapter tap replaces it again.
     */
    private var languagePosition = 21
    /**
     * A value of 1 selects the START_LANGUAGE key and 2 selects END_LANGUAGE; setupViews
     * overwrites the initial value.
     */
    private var selectionType = 21
    private var languageNames: ArrayList<LanguageName> = ArrayList()
    private val adapter by lazy {
        SelectLanguageAdapter { position ->
            languagePosition = position
        }
    }

    override fun FragmentTextResultBinding.bindListeners() {
        AppHelpers.setSafeClickListener(binding.startLanguageView) {
            setResult(202)
            finish()
        }
        AppHelpers.setSafeClickListener(binding.endLanguageView) {
            // The pick is stored for the side that was asked for; the caller reads it from there.
            if (selectionType == 1) viewModel.preferenceStore.put(languagePosition, "START_LANGUAGE")
            else if (selectionType == 2) viewModel.preferenceStore.put(languagePosition, "END_LANGUAGE")
            setResult(101)
            finish()
        }
    }

    /**
     * onCreated's branches read selectionType, so which key is loaded depends on setupViews having
     * set it first.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        val translateLanguageTextView = binding.titleText
        val imageView = binding.languageImage
        if (selectionType == 1) {
            // The defaults of 21 here and 88 for END_LANGUAGE apply only when nothing is stored;
            // the value is then used directly as a list index, so it must lie within
            // langNamesForSimple.
            languagePosition = viewModel.preferenceStore.get(key = "START_LANGUAGE", defaultValue = 21)
            println("languagePosition -> $languagePosition")
            translateLanguageTextView.text =
                LanguageNames.langNamesForSimple[languagePosition].name
            imageView.setImageResource(LanguageNames.langNamesForSimple[languagePosition].images)
        } else if (selectionType == 2) {
            languagePosition = viewModel.preferenceStore.get(key = "END_LANGUAGE", defaultValue = 88)
            translateLanguageTextView.text =
                LanguageNames.langNamesForSimple[languagePosition].name
            imageView.setImageResource(LanguageNames.langNamesForSimple[languagePosition].images)
        }

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@SelectLanguageActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@SelectLanguageActivity.adapter
        }

        languageNames.clear()
        // These lines set the layout manager and adapter again, and this layout manager replaces
        // the one set in the apply block above.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@SelectLanguageActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Each entry is copied with isChecked false so that marking one row never changes the
        // shared list; for example, a stored START_LANGUAGE of 21 leaves only item 21 checked and
        // scrolled into view.
        languageNames = LanguageNames.langNamesForSimple.map { it.copy(isChecked = false) }.toMutableList() as ArrayList
        languageNames[languagePosition].isChecked = true
        adapter.submitList(languageNames)
        binding.recyclerView.scrollToPosition(languagePosition)
    }

    override fun FragmentTextResultBinding.setupViews() {
        // Falls back to 1 when the intent has no extras; an extras bundle without the key gives 0,
        // which matches neither branch in onCreated.
        selectionType = intent.extras?.getInt("Mode") ?: 1
    }
}
