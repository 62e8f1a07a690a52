/*
 * Splash screen that posts navigateRunnable to the main-thread handler on each resume and removes
 * it on stop if it is still queued. showInterstitialOrNavigate shows the cached
 * SplashInterstitialAd.interstitialAd when one exists and opens MainActivity once that ad is
 * dismissed or fails to show. With no cached ad it opens MainActivity at once. openMainActivity
 * starts MainActivity and finishes the host SplashActivity, and does nothing when the fragment is
 * not added.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity;

import java.util.Objects;

import ads.FullScreenAdListener;
import ads.FullScreenCallbackAdapter;
import app.ads.SplashInterstitialAd;

import app.base.BindingFragment;

import ui.binding.AnimationBaseBinding;

public final class SplashFragment2 extends BindingFragment<AnimationBaseBinding> {

    /**
     * The handler is bound to the main looper, so the posted runnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int counter = DEFAULT_VALUE;

    public SplashFragment2() {
        super(com.branetor.apps.translate.all.language.translator.R.layout.fragment_splash);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept as one instance so that onStop removes exactly what onResume posted.
     */
    public final Runnable navigateRunnable = new app.callback.IndexedRunnable(this, 10);

    public final void openMainActivity() {
        // A callback that arrives after the fragment is detached does nothing here.
        if (!isAdded()) {
            return;
        }
        // The cast throws ClassCastException if the host is not a SplashActivity, and it happens
        // outside the try.
        SplashActivity activity = (SplashActivity) getHostActivity();
        Objects.requireNonNull(activity);
        try {
            // Any failure while starting MainActivity or finishing the host is caught and ignored.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
        }
    }

    public final void showInterstitialOrNavigate() {
        if (isAdded()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getHostActivity(), "mActivity");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(new AdRequest.Builder().build(), "Builder().build()");
            if (SplashInterstitialAd.interstitialAd != null) {
                Activity activity = getHostActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "mActivity");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(new AdRequest.Builder().build(), "Builder().build()");
                // Dismissal and failure to show both continue to MainActivity; the shown and
                // impression events do nothing.
                FullScreenAdListener listener = new FullScreenAdListener() {
                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdDismissed() {
                        SplashFragment2.this.openMainActivity();
                    }

                    @Override
                    public void onAdFailedToShow() {
                        SplashFragment2.this.openMainActivity();
                    }

                    @Override
                    public void onAdImpression() {

                    }
                };

                InterstitialAd interstitialAd = SplashInterstitialAd.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is attached before show so that dismissal and failure reach the
                    // listener.
                    interstitialAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(listener));
                    InterstitialAd ad = SplashInterstitialAd.interstitialAd;
                    if (ad != null) {
                        ad.show(activity);
                    }
                }
            } else {
                openMainActivity();
            }
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onFirstViewCreated() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so returning to the fragment runs the step again.
        handler.post(navigateRunnable);
    }

    @Override
    public void onStop() {
        // Removing the post before super.onStop keeps a still-queued run from firing while the
        // fragment is stopped.
        handler.removeCallbacks(navigateRunnable);
        super.onStop();
    }
}
