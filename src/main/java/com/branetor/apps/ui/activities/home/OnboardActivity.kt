package com.branetor.apps.ui.activities.home

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.b_2
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.ActivityOnboardBinding
import kotlinx.coroutines.launch
import viewmodel.OnboardViewModel

/**
 * Onboarding screen that shows a native ad and leads on to the main screen.
 */
class OnboardActivity : BaseActivity<ActivityOnboardBinding>(ActivityOnboardBinding::inflate) {

    private val viewModel: OnboardViewModel by viewModels()

    override fun setUp(binding: ActivityOnboardBinding) {
        b_2.T(binding.iBtnBack) {
            finish()
        }
        b_2.T(binding.btnNext) {
            startNativeActivity(MainActivity::class.java)
        }
        // Back handling here finishes only this screen, matching the back button.
        b_2.K(this) {
            finish()
        }
    }

    override fun bindViews(binding: ActivityOnboardBinding) {
        b_2.P(this, Event.ONBOARDING)
        showHomeNative()
    }

    private fun showHomeNative() {
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope, so it stops when the activity is destroyed;
            // each emitted ad replaces the shown one.
            viewModel.getNativeAdFlow.collect { nativeAd ->
                showNativeAd(nativeAd)
            }
        }
    }
}
