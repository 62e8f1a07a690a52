/*
 * Shows the host toolbar and gives each of the screen's three buttons its own
 * CongratsClickListener, told apart by the index 0, 1 or 2. When the view is torn down, it sets
 * the global AdsManager.isAdShowing and TrackingState.isSubscribed flags to false.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.premium

import android.util.Log
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.databinding.FragmentCongratsSubscriptionBinding
import com.branetor.apps.translate.all.language.translator.old.ads.AdsManager
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.BaseFragment
import com.branetor.apps.translate.all.language.translator.old.utils.TrackingState

class CongratsSubscriptionFragment: BaseFragment<FragmentCongratsSubscriptionBinding>(R.layout.fragment_congrats_subscription) {
    override fun observeData() {}

    override fun setupViews() {
        (activity as MainActivity).setToolbarVisible(true)
        // Listeners are attached only while the fragment is attached to an activity.
        if (isAdded){
            binding.button1.setOnClickListener(
                CongratsClickListener(this,0)
            )
            binding.button2.setOnClickListener(
                CongratsClickListener(this,1)
            )
            binding.button3.setOnClickListener(
                CongratsClickListener(this,2)
            )
        }
    }

    override fun onDestroyView() {
        // The ad flag is cleared before super.onDestroyView, and the subscribed flag after it.
        AdsManager.isAdShowing = false
        Log.d("AdsInformation", "CongratsFragment: ${AdsManager.isAdShowing}")
        super.onDestroyView()
        TrackingState.isSubscribed = false

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
