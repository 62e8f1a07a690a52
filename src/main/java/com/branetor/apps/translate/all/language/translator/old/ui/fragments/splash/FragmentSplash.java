/*
 * Runs the splash screen: initialize builds a consent manager from the app context and sets ad
 * flags. It then either fetches remote config with an AdCallback or, when ads are disabled,
 * navigates on at once. startAdCountdown and initializeAds share retryCount, handler and
 * delayedRunnable to post a one-second runnable repeatedly, loading ads each time, until the limit
 * of 16 is reached and navigateNext runs. onStop cancels whichever runnable is pending.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.branetor.apps.translate.all.language.translator.R;

import ads.AdManager;

import appopen.AppOpenState;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import config.ConfigViewModel;

import ads.ConsentManager;

import constants.Constants;

import factories.ConsentFactory;

import java.util.List;

import observers.LiveDataObserver;

import kotlin.collections.CollectionsKt;

import remoteconfig.TaskProvider;

import splashactions.AdCallback;
import splashactions.AdLoadCallback;
import splashactions.NavigateCallback;
import splashactions.SplashRunnable;
import splashactions.SplashStateObserver;

import tasks.ActionListener;

public final class FragmentSplash extends BaseFragment {

    /**
     * Step code 0, passed to the initial SplashRunnable and to NavigateCallback.
     */
    public static final int initialStep = 0;
    public boolean adLoadRequested;
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int retryCount;
    /**
     * Always holds the most recently posted runnable, because onStop can cancel only the instance
     * it references.
     */
    public SplashRunnable delayedRunnable = new SplashRunnable(this, initialStep);
    public boolean finished;


    public ConsentManager consentManager;


    public FragmentSplash() {
        super(R.layout.fragment_splash);
    }

    /**
     * Static, so it works on the fragment passed in rather than on this.
     */
    public static final void initializeAds(FragmentSplash splash) {

        AdManager adManager = splash.adManager;

        adManager.getAdPreloader().adLoadRequested = true;

        // A one-element list holding the host activity's package name.
        List adUnitIdSplash = CollectionsKt.listOf(splash.getHostActivity().getPackageName());
        adManager.getAdPreloader().loadAds(adUnitIdSplash, new AdLoadCallback(splash));
        // Poll again in a second while under the retry limit; otherwise move on.
        if (splash.retryCount < 16) {
            // Reassigned before posting so that onStop removes this pending instance and not an
            // older one.
            splash.delayedRunnable = new SplashRunnable(splash, 1);
            splash.handler.postDelayed(splash.delayedRunnable, 1000L);
        } else {
            splash.navigateNext();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the pending one-second tick from running while the fragment is stopped.
        this.handler.removeCallbacks(this.delayedRunnable);
    }

    @Override
    public final void initialize() {
        ConsentFactory factory = ConsentManager.factory;

        Context context = getAppContext();

        this.consentManager = factory.create(context);
        AdManager adManager = this.adManager;
        // These flags are set before isAdEnabled is checked, so they are set on both branches.
        adManager.getPreferences().canRequestAds = true;
        adManager.getAdSettings().showSplash = false;

        AppOpenState.appOpenReady = true;

        if (adManager.getAdSettings().isAdEnabled()) {

            // The listener receives both the config view model and the callback once the remote
            // config fetch completes.
            ConfigViewModel config = getMainViewModel().config;
            AdCallback callback = new AdCallback(
                    this
                    , 1);
            ((TaskProvider) config.remoteConfig.getValue()).fetchConfig().addListener(new ActionListener(18, config, callback));

        } else {

            // With ads disabled, the remote config fetch is skipped entirely.
            navigateNext();
        }

    }

    @Override
    public final void observeData() {

    }

    public final void startAdCountdown() {
        // Does nothing unless ads are enabled and the fragment is attached.
        if (adManager.getAdSettings().isAdEnabled() && isAdded()) {
            // Resetting the counter restarts the 16-tick limit that initializeAds checks.
            this.retryCount = 0;
            this.delayedRunnable = new SplashRunnable(this, 1);
            this.handler.postDelayed(this.delayedRunnable, 1000L);

            LiveData adLiveData = Constants.adLiveData;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            SplashStateObserver observerCallback = new SplashStateObserver(this, 8);
            // Bound to the view lifecycle, so LiveData drops this observer when the view is
            // destroyed.
            adLiveData.observe(viewLifecycleOwner, new LiveDataObserver(8, observerCallback));
        }
    }

    /**
     * Throws if initialize has not yet assigned the manager, so this method never returns null.
     */
    public final ConsentManager getConsentManager() {
        ConsentManager googleMobileAdsConsentManager = this.consentManager;
        if (googleMobileAdsConsentManager != null) return googleMobileAdsConsentManager;
        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }

    public final void navigateNext() {
        this.navigate(new NavigateCallback(this, initialStep));
    }

}
