package dashboard

import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import androidx.navigation.NavArgs
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard.FragmentMain
import com.google.android.material.tabs.TabLayout

/** The dashboard's argument: the tab it opens at. */
class FragmentMainArgs(val startIndex: Int) : NavArgs {
    /**
     * A bundle without "startIndex" opens the first tab, index 0.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FragmentMainArgs(bundle.getInt("startIndex", 0))
    }
}

/** Shakes the dashboard's header animation every 5 seconds while it runs. */
class SessionTimer(private val fragment: FragmentMain, millisInFuture: Long) : CountDownTimer(millisInFuture, 5000) {
    /**
     * CountDownTimer calls this every 5000 ms until the timer ends, with the first call coming
     * right after start.
     */
    override fun onTick(millisUntilFinished: Long) {
        // A tick can arrive after the fragment has left its activity, and requireContext would
        // throw then, so the shake waits for isAdded.
        if (fragment.isAdded) {
            fragment.binding.animationLayout.animationView
                .startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.shake_animation))
        }
    }

    /**
     * Nothing is left to do at the end, because the shakes just stop.
     */
    override fun onFinish() {}
}

/** The dashboard's tab listener: the pager follows the tabs through their mediator, so it has nothing to add. */
class PageChangeCallback : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
