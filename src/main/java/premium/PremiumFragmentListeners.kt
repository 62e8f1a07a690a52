package premium

import android.view.animation.Animation
import com.branetor.apps.translate.all.language.translator.ui.fragments.premium.PremiumFragment

// Gen B's premium screen (ui.fragments.premium.PremiumFragment) keeps these; its buttons are wired to nothing.

/** The slide-in of the title and logo; the screen starts nothing after it. */
class AnimationEndListener(private val fragment: PremiumFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Left empty, so the end of the slide-in changes nothing on the screen.
     */
    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}

/** The screen's purchase callback, which no button calls. */
class PremiumCallback(private val fragment: PremiumFragment)
