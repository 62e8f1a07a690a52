/*
 * Shows the privacy consent screen with accept, decline and policy buttons, all wired to
 * PrivacyClickListener and told apart by the codes 0, 1 and 2. On entry it registers a back
 * handler that would finish the host activity, and once the view is ready it shows the toolbar.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.consent

import androidx.activity.OnBackPressedCallback

import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity

import screens.BaseFragment

import views.PrivacyFragmentBinding

import listeners.PrivacyClickListener

class PrivacyFragment : BaseFragment<PrivacyFragmentBinding>(R.layout.fragment_privacy) {
    /**
     * The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
     * destroyed; it is created disabled, so back presses reach it only once it is enabled.
     */
    override fun onEnter() {
        (activity as MainActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                false
            ) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }


    override fun onViewReady() {
        (activity as? MainActivity)?.setToolbarVisible(true)
        binding.btnAccept.setOnClickListener(PrivacyClickListener(this,startPosition))
        binding.btnDecline.setOnClickListener(PrivacyClickListener(this, 1))
        binding.btnPrivacyPolicy.setOnClickListener(PrivacyClickListener(this, 2))
    }

    companion object{
        private const val startPosition=0
    }
}
