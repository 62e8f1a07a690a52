/*
 * Loads and shows a Google Mobile Ads app-open ad when the app process comes back to the
 * foreground. The constructor registers the instance for per-activity callbacks and for process
 * lifecycle events. The activity callbacks track the current activity and whether it is the ad
 * SDK's AdActivity, and the process ON_START event runs onStart. onStart shows the cached ad when
 * it is fresh and no ad is showing, and otherwise asks for a load. AppOpenFullScreenCallback
 * updates isShowingAd and appOpenAd after the ad is shown or closed. Loads are requested only
 * while AppState.appOpenAdState is 1.
 */
package com.branetor.apps.translate.all.language.translator.helper.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.branetor.apps.translate.all.language.translator.App;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity;

import app.language.AppState;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final App app;
    /**
     * Null when no ad is held. It is set in onAdLoaded and cleared on a load failure or by
     * AppOpenFullScreenCallback.
     */
    public AppOpenAd appOpenAd;
    /**
     * Wall-clock milliseconds of the last successful load; isAdAvailable measures the ad's age
     * from it.
     */
    public long loadTime;
    /**
     * The activity that onStart shows the ad on. It is updated by the started, resumed, paused and
     * stopped callbacks and set to null when any activity is destroyed.
     */
    public Activity currentActivity;
    public boolean isShowingAd;
    public boolean isAdActivity;

    /**
     * Registration happens here, so callbacks start arriving as soon as the instance exists and
     * need no separate setup call.
     */
    public AppOpenManager(App myApplication) {
        this.app = myApplication;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early when a fresh ad is already held, so repeated calls do not stack requests. On
     * success the callback stores the ad, attaches the full-screen callback and stamps loadTime.
     * On failure it clears appOpenAd, so a later call tries again.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback= new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("AdsInformation", "open Ad is FailedToLoad");
                    appOpenAd = null;
                }

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
                    super.onAdLoaded(appOpenAd);
                    AppOpenManager.this.appOpenAd = appOpenAd;
                    Log.d("AdsInformation", "open is loaded");
                    AppOpenAd appOpenAd2 = AppOpenManager.this.appOpenAd;
                    Intrinsics.checkNotNull(appOpenAd2);
                    appOpenAd2.setFullScreenContentCallback(new AppOpenFullScreenCallback(AppOpenManager.this));
                    loadTime = (new Date()).getTime();
                }
        };
        AppState appState = AppState.INSTANCE;
        if (AppState.appOpenAdState==1)
        {
            AppOpenAd.load(this.app, this.app.getString(R.string.admob_app_open), new AdRequest.Builder().build(), 1, appOpenAdLoadCallback);
        }
    }

    /**
     * Worked example: the limit is 3,600,000 × 4 = 14,400,000 ms, computed as a long. An ad loaded
     * at time t is usable at t + 14,399,999 and is not at t + 14,400,000; an ad that is not usable
     * gets replaced on the next loadAd.
     */
    public final boolean isAdAvailable() {
        boolean hasAd;
        if (appOpenAd != null) {
            hasAd = true;
        } else {
            hasAd = false;
        }

        // a loaded ad is usable for four hours
        if (hasAd) {
            if ((new Date()).getTime() - loadTime < (long) 3600000 * 4) {
                return true;
            }
        }

        return false;
    }

    /**
     * @Callback App Lifecycle Callbacks
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityDestroyed");
        // This clears state even when the destroyed activity is not the one stored, so onStart
        // then has a null currentActivity until another activity starts or resumes.
        currentActivity = null;
        isAdActivity = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityPaused");
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityResumed");
        currentActivity = activity;
        // Checking the type on every start and resume keeps onStart from showing an ad on top of
        // the ad SDK's own activity.
        isAdActivity = activity instanceof AdActivity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Log.i("AdsInformation", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityStarted");
        currentActivity = activity;
        isAdActivity = activity instanceof AdActivity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.i("AdsInformation", "onActivityStopped");
        currentActivity = activity;
    }

    /**
     * Trace: if an ad is fresh and nothing is showing but the current activity is SplashActivity,
     * nothing is shown and nothing loads. If no fresh ad exists, or one is already showing, loadAd
     * runs, and it returns at once when a fresh ad is held. Nothing happens at all unless the
     * app-open state is 1, App.isAppOpenBlocked is false and the splash has been shown.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onStart() {
        try {
            if (!isAdActivity) {
                AppState appState = AppState.INSTANCE;
                if (AppState.appOpenAdState==1) {
                    if (!App.isAppOpenBlocked && AppState.isSplashShown) {
                        if ((!isShowingAd && isAdAvailable())) {
                            Activity activity = currentActivity;
                            if (!(activity instanceof AdActivity) && !(activity instanceof SplashActivity)) {
                                AppOpenAd appOpenAd2 = appOpenAd;
                                Intrinsics.checkNotNull(appOpenAd2);
                                Activity activity2 = currentActivity;
                                Intrinsics.checkNotNull(activity2);
                                appOpenAd2.show(activity2);
                            }
                        } else {
                            loadAd();
                        }
                    }
                }
            }
        }catch (Exception s){

        }
    }


}
