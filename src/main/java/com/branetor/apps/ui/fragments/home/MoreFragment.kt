package com.branetor.apps.ui.fragments.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.b_2
import com.branetor.apps.R
import com.branetor.apps.core.base.BaseFragment
import com.branetor.apps.core.enums.Event
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMoreBinding
import storage.PreferenceStore
import viewmodel.AdViewModel

@AndroidEntryPoint
class MoreFragment : BaseFragment<FragmentMoreBinding>(FragmentMoreBinding::inflate) {

        private val viewModel: AdViewModel by activityViewModels()


        companion object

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
        if ((viewModel.preferences as PreferenceStore).get(false, "isBillingRequire") as Boolean){
            binding?.let { b_2.z(it.clFeedback) }
            binding?.let { b_2.n(it.homeBanner) }
        }

    }

    override fun FragmentMoreBinding.setupListeners() {
        b_2.T(clPremium) {
            // The same destination opens in a different mode depending on the style string placed
            // in the bundle.
            val bundleStyle = Bundle().apply {
                putString(Function.STYLE, Function.CHANGE_STYLE)
            }
            findNavController().navigate(R.id.baseFragment, bundleStyle)
        }
        b_2.T(clRateUs) {
            if (!isOnline(requireActivity())){
                requireContext().toastLong("Please connect to Internet")
            }else{
                Rate(requireActivity())
            }
        }
        b_2.T(clShare) {
            if (!isOnline(requireActivity())){
                requireContext().toastLong("Please connect to Internet")
            }else{
                Share.packageManager
            }
        }
        b_2.T(clLanguageSettings) {
            // Language and voice settings lead to the same destination.
            findNavController().navigate(R.id.action_store_to_translationDialog, null, default)
        }
        b_2.T(clVoiceSettings) {
            findNavController().navigate(R.id.action_store_to_translationDialog, null, default)
        }
        b_2.T(clTheme) {
            val bundleStyle = Bundle().apply {
                putString(Function.STYLE, Function.THEME_STYLE)
            }
            findNavController().navigate(R.id.baseFragment, bundleStyle)
        }
        b_2.T(clOrigin) {
            val bundleStyle = Bundle().apply {
                putString(Function.STYLE, Function.ORIGIN_STYLE)
            }
            findNavController().navigate(R.id.baseFragment, bundleStyle)
        }
        b_2.T(clFeedback) {
            if (!isOnline(requireActivity())){
                requireContext().toastLong("Please connect to Internet")
            }else {
                FeedBack()
            }
        }
        b_2.T(clLogout) {
            // The listener is set after show, so it must be in place before the sheet reports a
            // choice.
            val topSheet = LogOutOption.newInstance()
            topSheet.show(childFragmentManager, "LogOut")
            topSheet.listener = object: LogOut{
                override fun onSelect() {

                }
            }
        }
    }

    /**
     * Clears the stored ads only when the billing flag is set; with it false, nothing changes.
     */
    fun hideAds(){
        if ((viewModel.preferences as PreferenceStore).get(false, "isBillingRequire") as Boolean){
            viewModel.setHomeInterstitialAd(null)
            viewModel.setExitNativeAd(null)
            viewModel.setHomeNativeAd(null)
            binding?.let { b_2.z(it.clFeedback) }
            binding?.let { b_2.n(it.homeBanner) }
            binding?.let { b_2.z(it.clOrigin) }
        }

    }

}
