/*
 * Shakes the dashboard toolbar's animation view on each tick, every 5000 ms, until the given time
 * runs out.
 */
package dashboard

import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain

/** Shakes the old build's dashboard's settings icon every 5 seconds while it runs. */
class AdCountDownTimer(private val fragment: FragmentMain, millisInFuture: Long) : CountDownTimer(millisInFuture, 5000) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks can still arrive after the fragment is detached, when requireContext would throw,
        // so the shake is skipped then.
        if (fragment.isAdded) {
            fragment.binding.toolbarBinding.lottieView
                .startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.shake_animation))
        }
    }

    override fun onFinish() {}
}
