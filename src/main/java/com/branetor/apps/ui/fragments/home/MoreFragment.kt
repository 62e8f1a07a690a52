/*
 * This screen logs a screen event, renders premium info from HTML and wires each row to open an
 * activity, show the rating dialog, share a store link or toggle the theme. The rate, share and
 * feedback rows first check connectivity and show a toast instead when offline. When the
 * isBillingRequire preference reads true, setup hides the feedback row and the banner. hideAds
 * does the same and also clears the ad references held by the view model.
 */
package com.branetor.apps.ui.fragments.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.fragment.app.activityViewModels
import android.content.Intent
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.R
import com.branetor.apps.core.base.BaseFragment
import com.branetor.apps.core.enums.Event
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.databinding.FragmentMoreBinding
import com.branetor.apps.ui.viewModels.HomeViewModel
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.activities.language.LanguageActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.dialog.RatingDialog

@AndroidEntryPoint(BaseFragment::class)
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>(FragmentMoreBinding::inflate) {

        /**
         * The view model is scoped to the host activity, so the ad fields cleared in hideAds are
         * cleared for every user of that instance.
         */
        private val viewModel: HomeViewModel by activityViewModels()


        companion object {}

    override fun FragmentMoreBinding.setupViews() {
        // The event is logged only while the fragment is attached and the host is neither
        // finishing nor destroyed. Exceptions are printed, not rethrown, so the rest of setup
        // still runs.
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            val hostActivity = activity
            if (hostActivity != null) {
                try {
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed)
                        AppHelpers.logEvent(hostActivity, Event.MORE_SCREEN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val htmlText = getString(R.string.string_premium_body)
        // The flag-taking fromHtml overload exists from API 24 (N). Older devices use the
        // single-argument form.
        txtPremiumInfo.text =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
        if (viewModel.preferences.get(false, "isBillingRequire")){
            binding?.let { AppHelpers.gone(it.clFeedback) }
            binding?.let { AppHelpers.invisible(it.homeBanner) }
        }

    }

    override fun FragmentMoreBinding.setupListeners() {
        AppHelpers.setSafeClickListener(clPremium) {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }
        AppHelpers.setSafeClickListener(clRateUs) {
            // Rating needs a connection. When offline, only the toast is shown.
            if (!AppHelpers.isNetworkAvailable(requireActivity())){
                AppHelpers.showToast(requireContext(), "Please connect to Internet")
            }else{
                RatingDialog().show(childFragmentManager, "RatingDialog")
            }
        }
        AppHelpers.setSafeClickListener(clShare) {
            if (!AppHelpers.isNetworkAvailable(requireActivity())){
                AppHelpers.showToast(requireContext(), "Please connect to Internet")
            }else{
                val text = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                // The shared text is a store link built from this app's package name, sent as
                // plain text through a chooser with no title.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
        AppHelpers.setSafeClickListener(clLanguageSettings) {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        // This row opens the same LanguageActivity as the language settings row.
        AppHelpers.setSafeClickListener(clVoiceSettings) {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        AppHelpers.setSafeClickListener(clTheme) {
            // This flips between two themes. If the current theme is DARK it switches to LIGHT,
            // and any other value switches to DARK.
            val theme = if (LocaleHelper.getThemeApp(requireContext()) == LocaleHelper.DARK) LocaleHelper.LIGHT else LocaleHelper.DARK
            LocaleHelper.setThemeApP(requireContext(), theme)
        }
        AppHelpers.setSafeClickListener(clOrigin) {
        }
        AppHelpers.setSafeClickListener(clFeedback) {
            if (!AppHelpers.isNetworkAvailable(requireActivity())){
                AppHelpers.showToast(requireContext(), "Please connect to Internet")
            }else {
                startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }
        }
        AppHelpers.setSafeClickListener(clLogout) {
        }
    }

    /**
     * This acts only when isBillingRequire reads true. It nulls the three ad references on the
     * shared view model, then hides the feedback, banner and origin rows. The view changes are
     * skipped when binding is null.
     */
    fun hideAds(){
        if (viewModel.preferences.get(false, "isBillingRequire")){
            viewModel.homeInterstitialAd = null
            viewModel.exitNativeAd = null
            viewModel.homeNativeAd = null
            binding?.let { AppHelpers.gone(it.clFeedback) }
            binding?.let { AppHelpers.invisible(it.homeBanner) }
            binding?.let { AppHelpers.gone(it.clOrigin) }
        }

    }

}
