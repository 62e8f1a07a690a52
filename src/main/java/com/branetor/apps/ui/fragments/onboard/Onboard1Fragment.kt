/*
 * Shows the first onboarding page, inflating its layout through the binding lambda handed to the
 * base class, and reports the page view to AppHelpers only while the fragment and its host
 * activity are both still live.
 */
package com.branetor.apps.ui.fragments.onboard

import android.os.Bundle
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.FragmentOnboard1Binding
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.core.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class Onboard1Fragment :
    Hilt_Onboard1Fragment<FragmentOnboard1Binding>({ inflater, container, attachToRoot ->
        FragmentOnboard1Binding.inflate(inflater, container, attachToRoot)
    }) {

    override fun trackScreenView(extras: Bundle?) {
        // Skips logging once the fragment is detached or its state is saved, so no view is
        // recorded for a page being torn down.
        if (activity != null &&
            isAdded && !isDetached && 
            !childFragmentManager.isStateSaved) {
            activity?.let {
                try {
                    if (!it.isFinishing && !it.isDestroyed) {
                        AppHelpers.logEvent(it, Event.ONBOARD1_SCREEN)
                    }
                } catch (e: Exception) {
                    // Any logging exception is printed and dropped, never leaving trackScreenView.
                    e.printStackTrace()
                }
            }
        }
    }

}
