package com.applovin.adview

import com.branetor.apps.databinding.ActivityPremiumSplashBinding
import com.bumptech.glide.b_2
import com.branetor.apps.ui.activities.premium.SubscriptionActivity

/**
 * Shows the subscription screen's close icon (the screen posts it 3 s after it opens), under the
 * name the compiled build gave it. [id] is the number that build gave it.
 */
class a_2(
    private val id: Int,
    private val activity: SubscriptionActivity,
    private val binding: ActivityPremiumSplashBinding,
) : Runnable {
    override fun run() = b_2.V(binding.iconImage)
}
