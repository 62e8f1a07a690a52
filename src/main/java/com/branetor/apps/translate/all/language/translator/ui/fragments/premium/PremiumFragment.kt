/*
 * Runs the premium screen. initialize observes the repository's subscription status for as long as
 * the view exists. setupViews slides in the title, subtitle and logo, and sets an end listener on
 * the first animation. It also attaches the close and plan button listeners and starts an endless
 * pulse on the close button.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.AnimationUtils
import base.BaseBindingFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import databinding.PremiumScreenBinding
import premium.AnimationEndListener
import premium.PremiumCallback

class PremiumFragment : BaseBindingFragment<PremiumScreenBinding>(R.layout.premium_screen_new) {

    private var selectedIndex = -1
    private val callback = PremiumCallback(this)

    override fun initialize() {
        // viewLifecycleOwner throws if the view does not exist yet; tying the observer to it
        // removes the observer when the view is destroyed.
        subscriptionManager.getRepository().subscriptionStatus
            .observe(viewLifecycleOwner) {
            }
    }

    override fun setupViews() {
        (activity as MainActivity).updateToolbar(true)
        val animation1 = AnimationUtils.loadAnimation(context, R.anim.slide_in_left_premiume)
        val animation2 = AnimationUtils.loadAnimation(context, R.anim.slide_in_right_premiume)

        binding.titleText.startAnimation(animation1)
        binding.subtitleText.startAnimation(animation2)
        // The logo shares animation1 with the title, so the listener set below is on that one
        // shared instance.
        binding.logoImage.startAnimation(animation1)

        animation1.setAnimationListener(AnimationEndListener(this))



        binding.closeButton.setOnClickListener {
        }

        binding.planOneButton.setOnClickListener {
        }

        binding.planTwoButton.setOnClickListener {
        }

        // A single value makes each holder animate from the view's current scale to 1.2.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)

        val animator1 = ObjectAnimator.ofPropertyValuesHolder(binding.closeButton, scaleX, scaleY)
        animator1.duration = 600
        // INFINITE with REVERSE scales the close button up for 600 ms and back for 600 ms, over
        // and over, until it is cancelled.
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator1.repeatMode = ObjectAnimator.REVERSE
        animator1.start()
    }

}
