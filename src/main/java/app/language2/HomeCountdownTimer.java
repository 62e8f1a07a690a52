/*
 * Shakes the main fragment's toolbar on a repeating timer: every 5 seconds until millisInFuture
 * runs out, onTick plays the shake animation on the toolbar root, and onFinish does nothing.
 */
package app.language2;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;
import ui.binding.MainFragmentBinding;
import ui.binding.ToolbarBinding;

public final class HomeCountdownTimer extends CountDownTimer {
    public final MainFragment fragment;

    @Override
    public void onFinish() {
    }

    public HomeCountdownTimer(MainFragment mainFragment, long millisInFuture) {
        // The tick interval is fixed at 5000 ms, so for example 20000 ms gives ticks about 5
        // seconds apart over 20 seconds.
        super(millisInFuture, 5000);
        this.fragment = mainFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Skips the tick once the fragment is detached, where requireContext would throw.
        if (this.fragment.isAdded()) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.fragment.requireContext(), R.anim.shake_animation);
            MainFragmentBinding binding = this.fragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((ToolbarBinding) binding.toolbar).root.startAnimation(loadAnimation);
        }
    }
}
