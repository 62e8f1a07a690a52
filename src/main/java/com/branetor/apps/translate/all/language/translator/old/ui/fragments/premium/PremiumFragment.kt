/*
 * Runs a premium screen with three slide-in images, upgrade, restore and close buttons, and an
 * endlessly pulsing upgrade button. Subscription state comes from the shared SubscriptionManager
 * instance, tied to viewLifecycleOwner. Every value it sends goes to the one SubscriptionObserver
 * the fragment holds. onDestroyView stops the pulse and resets the global ad-showing and
 * subscribed flags, mirroring the congrats screen.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.databinding.FragmentPremiumScreenNewBinding
import com.branetor.apps.translate.all.language.translator.old.ads.AdsManager
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.BaseFragment
import com.branetor.apps.translate.all.language.translator.old.utils.TrackingState
import listeners.SharedClickListener

class PremiumFragment : BaseFragment<FragmentPremiumScreenNewBinding>(R.layout.premium_screen_new) {

    private var selectedPosition = -1

    /**
     * The observer is created once with the fragment, so every view the fragment builds feeds the
     * same instance.
     */
    private val subscriptionObserver = SubscriptionObserver(this)

    /** The upgrade button's pulse, cancelled with the view that setupViews starts it on. */
    private var pulse: ObjectAnimator? = null

    override fun observeData() {
        // Observing with viewLifecycleOwner ties this subscription to the current view, not to the
        // fragment.
        SubscriptionManager.getInstance().subscriptionState.observe(viewLifecycleOwner) {
            subscriptionObserver.onChanged(it)
        }
    }

    override fun setupViews() {


        // Here the cast is guarded, so other host activities simply skip the toolbar change.
        if (activity is MainActivity) {
            (activity as MainActivity).setToolbarVisible(true)
        }




        if (isAdded) {
            val leftAnimation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_left_premiume)
            val rightAnimation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_right_premiume)


            binding.imgLeft.startAnimation(leftAnimation)
            binding.imgRight.startAnimation(rightAnimation)
            // imgCenter reuses the same Animation instance as imgLeft, so the two images share one
            // animation state.
            binding.imgCenter.startAnimation(leftAnimation)

            // Only the shared left animation gets an end listener; the right animation has none.
            leftAnimation.setAnimationListener(AnimationEndListener(this))

        }

        if (isAdded) {

            // The upgrade button uses SharedClickListener with index 1, while restore and close
            // use PremiumClickListener with 3 and 4.
            binding.btnUpgrade.setOnClickListener(
                SharedClickListener(this, 1)
            )

            binding.btnRestore.setOnClickListener(
                PremiumClickListener(this, 3)
            )

            binding.btnClose.setOnClickListener(
                PremiumClickListener(this, 4)
            )
        }

        if (isAdded) {
            val scaleUpX = 1.2f
            val scaleUpY = 1.2f
            val scaleUpDuration = 600L
            // With a single target value, the animator scales the button from its current size up
            // to 1.2. With INFINITE and REVERSE, it grows for 600 ms, then shrinks back for 600
            // ms, repeating until cancelled.
            val repeatCount = ObjectAnimator.INFINITE
            val repeatMode = ObjectAnimator.REVERSE

            val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                binding.btnUpgrade,
                PropertyValuesHolder.ofFloat("scaleX", scaleUpX),
                PropertyValuesHolder.ofFloat("scaleY", scaleUpY)
            )

            scaleUp.duration = scaleUpDuration
            scaleUp.repeatCount = repeatCount
            scaleUp.repeatMode = repeatMode
            scaleUp.start()
            // The reference is kept because an infinite animator never ends on its own.
            pulse = scaleUp
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this cancel, the pulse would keep driving the old button after its view is gone.
        pulse?.cancel()
        AdsManager.isAdShowing = false
        Log.d("AdsInformation", "FragmentPremium Destroy: ${AdsManager.isAdShowing}")
        TrackingState.isSubscribed = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
