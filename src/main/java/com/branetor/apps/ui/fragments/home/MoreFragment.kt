package com.branetor.apps.ui.fragments.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.fragment.app.activityViewModels
import android.content.Intent
import com.bumptech.glide.b_2
import com.branetor.apps.R
import com.branetor.apps.core.base.BaseFragment
import com.branetor.apps.core.enums.Event
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.databinding.FragmentMoreBinding
import com.branetor.apps.ui.viewModels.HomeViewModel as AdViewModel
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.activities.language.LanguageActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.dialog.RatingDialog

@AndroidEntryPoint(BaseFragment::class)
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>(FragmentMoreBinding::inflate) {

        private val viewModel: AdViewModel by activityViewModels()


        companion object {}

    override fun FragmentMoreBinding.setupViews() {
        // Logging the screen event only runs while the fragment is attached to a live activity;
        // any exception it throws is printed and setup goes on.
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            val hostActivity = activity
            if (hostActivity != null) {
                try {
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed)
                        b_2.P(hostActivity, Event.MORE_SCREEN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val htmlText = getString(R.string.string_premium_body)
        // The flag-taking overload exists only from API 24 (N); older devices use the
        // single-argument form.
        txtPremiumInfo.text =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
        // Stored flag defaults to false, so an unset preference leaves feedback and the banner as
        // they are.
        if (viewModel.preferences.get(false, "isBillingRequire")){
            binding?.let { b_2.z(it.clFeedback) }
            binding?.let { b_2.n(it.homeBanner) }
        }

    }

    override fun FragmentMoreBinding.setupListeners() {
        b_2.T(clPremium) {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }
        b_2.T(clRateUs) {
            if (!b_2.F(requireActivity())){
                b_2.c0(requireContext(), "Please connect to Internet")
            }else{
                RatingDialog().show(childFragmentManager, "RatingDialog")
            }
        }
        b_2.T(clShare) {
            if (!b_2.F(requireActivity())){
                b_2.c0(requireContext(), "Please connect to Internet")
            }else{
                val text = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
        b_2.T(clLanguageSettings) {
            // Language and voice settings lead to the same destination.
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        b_2.T(clVoiceSettings) {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        b_2.T(clTheme) {
            val theme = if (LocaleHelper.getThemeApp(requireContext()) == LocaleHelper.DARK) LocaleHelper.LIGHT else LocaleHelper.DARK
            LocaleHelper.setThemeApP(requireContext(), theme)
        }
        b_2.T(clOrigin) {
        }
        b_2.T(clFeedback) {
            if (!b_2.F(requireActivity())){
                b_2.c0(requireContext(), "Please connect to Internet")
            }else {
                startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }
        }
        b_2.T(clLogout) {
        }
    }

    /**
     * Clears the stored ads only when the billing flag is set; with it false, nothing changes.
     */
    fun hideAds(){
        if (viewModel.preferences.get(false, "isBillingRequire")){
            viewModel.homeInterstitialAd = null
            viewModel.exitNativeAd = null
            viewModel.homeNativeAd = null
            binding?.let { b_2.z(it.clFeedback) }
            binding?.let { b_2.n(it.homeBanner) }
            binding?.let { b_2.z(it.clOrigin) }
        }

    }

}
