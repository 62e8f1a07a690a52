/*
 * Onboarding screen that logs an onboarding event when created, then shows native ads from the
 * view model while the activity's lifecycle scope is alive. Each non-null ad is placed in the ad
 * frame. The back button and system back both finish the activity. Next hands off to MainActivity
 * through navigateTo.
 */
package com.branetor.apps.ui.activities.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.branetor.apps.ui.activities.base.BaseActivity
import ads.populateNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import utils.visible
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.ActivityOnboardBinding
import kotlinx.coroutines.launch
import com.branetor.apps.ui.viewModels.OnBoardViewModel

@AndroidEntryPoint(BaseActivity::class)
class OnboardActivity : Hilt_OnboardActivity(ActivityOnboardBinding::inflate) {

    private val viewModel: OnBoardViewModel by viewModels()

    override fun ActivityOnboardBinding.bindListeners() {
        AppHelpers.setSafeClickListener(binding.iBtnBack) {
            finish()
        }
        AppHelpers.setSafeClickListener(binding.btnNext) {
            leaveOnboarding(MainActivity::class.java)
        }
        AppHelpers.addBackPressedCallback(this@OnboardActivity) {
            finish()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.ONBOARDING)
        showHomeNative()
    }

    private fun showHomeNative() {
        // The collection is tied to lifecycleScope, so it is cancelled when the activity is
        // destroyed, and each new emission refills the same ad layout.
        lifecycleScope.launch {
            viewModel.getNativeAdFlow.collect { nativeAd ->
                showNativeAd(nativeAd)
            }
        }
    }

    /** Leaves onboarding for [target]. */
    private fun leaveOnboarding(target: Class<*>) = navigateTo(this, target)

    /** Shows [nativeAd] in the screen's ad frame, which stays hidden while there is none. */
    private fun showNativeAd(nativeAd: NativeAd?) {
        // A null emission returns early without hiding the frame, so an ad that is already shown
        // stays visible.
        if (nativeAd == null) return
        populateNativeAd(nativeAd, binding.nativeAdLayout)
        binding.nativeAdLayout.adFrame.visible()
    }
}
