/*
 * Starts an endless pulse on the buy button as soon as the cards' animation ends.
 */
package premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.Animation
import com.branetor.apps.databinding.ActivityPremiumBinding
import com.branetor.apps.ui.activities.premium.PremiumActivity

/**
 * Once the cards have settled, the buy button starts to pulse, as the subscription screen's does.
 */
class PremiumAnimationListener(
    private val activity: PremiumActivity,
    private val binding: ActivityPremiumBinding,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // A finishing screen gets no new pulse, since the animator below would never stop on its
        // own.
        if (activity.isFinishing) return
        // With one value per property, the animation runs from the button's current scale, 1.0 if
        // it is unscaled, to 1.1. REVERSE then plays it back, so each full pulse lasts 1200 ms.
        ObjectAnimator.ofPropertyValuesHolder(
            binding.mainButton,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f),
        ).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
