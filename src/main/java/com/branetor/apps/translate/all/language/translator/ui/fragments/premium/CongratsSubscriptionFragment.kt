/*
 * Shows the fragment_congrats_subscription layout, tells MainActivity to update its toolbar with
 * true, and attaches click listeners to the primary and secondary buttons.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.premium

import base.BaseBindingFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import databinding.CongratsSubscriptionBinding

class CongratsSubscriptionFragment :
    BaseBindingFragment<CongratsSubscriptionBinding>(R.layout.fragment_congrats_subscription) {

    override fun initialize() {
    }

    override fun setupViews() {
        (activity as MainActivity).updateToolbar(true)

        binding.primaryButton.setOnClickListener {
        }

        binding.secondaryButton.setOnClickListener {
        }
    }
}
