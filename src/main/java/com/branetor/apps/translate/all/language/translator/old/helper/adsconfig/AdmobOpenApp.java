/*
 * Shows an app-open ad whenever the app as a whole returns to the foreground, and fetches a new
 * one when none is ready. The constructor registers the object for per-activity callbacks, which
 * keep currentActivity pointing at the most recent activity seen, and as an observer of the
 * process lifecycle. On each process start, a user who has not purchased, with open-app ads
 * switched on, is shown the ad cached in OpenAppAdCache over the current activity; otherwise
 * fetchAd requests a fresh one. State is shared through static fields of OpenAppAdCache and
 * AdSettings, and loadTime is compared with the current time to judge whether a cached ad is still
 * fresh.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.adsconfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.old.ui.activities.SplashActivity;

import adcallbacks.OpenAppLoadCallback;

import adcache.OpenAppAdCache;

import adsettings.AdSettings;

import java.util.Date;

import managers.AdManager;

    public final class AdmobOpenApp implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

        /**
         * Set by each start, resume, pause and stop callback, and cleared to null when any
         * activity is destroyed.
         */
        public Activity currentActivity;
        public final Application application;
        public final AdManager billing;
        public long loadTime;

        public AdmobOpenApp (Application application) {
            super();
            this.application = application;
            this.billing = AdManager.getInstance(application);
            // Both registrations happen on construction, so a second instance for the same
            // Application would receive every event again and could show an ad twice.
            this.application.registerActivityLifecycleCallbacks(this);
            // observing lifecycle events globally
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        public final void fetchAd() {

            String TAG = "AdsInformation";
            Log.d(TAG, "fetchAd: Calling Open App");

            // an ad loaded less than four hours ago is still usable
            if (OpenAppAdCache.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L) {
                Log.d(TAG, "fetchAd: Already Open App");
                return;
            }
            OpenAppLoadCallback loadCallback = new OpenAppLoadCallback(this);
            // Set before the purchase and settings checks, so it is already true when the log
            // below reports it, even if no request was made.
            OpenAppAdCache.isLoading = true;
           if (!billing.getPurchaseState().isPurchased()) {
                if (!AdSettings.isAdShowing && AdSettings.openAppActive != 0){
                    try {
                        // The ad unit id comes from a string resource; any exception while
                        // starting the load is logged and swallowed.
                        AppOpenAd.load(this.application, this.application.getString(R.string.admob_app_open), (new AdRequest.Builder()).build(), loadCallback);
                        return;
                    }catch (Exception e){
                        Log.d(TAG, "Open APp: "+e);
                        return;
                    }

                }
            }
            // Reached only when no load was started: the user has purchased, another ad is
            // showing, or open-app ads are switched off.
            Log.e(TAG, "IsAppPurchased: " +billing.getPurchaseState().isPurchased() + " = isActive " + AdSettings.openAppActive + "= isLoading "+OpenAppAdCache.isLoading );

        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            this.currentActivity = null;
        }

        @Override
        public final void onActivityPaused(Activity activity) {

            this.currentActivity = activity;

        }

        @Override
        public final void onActivityResumed(Activity activity) {
            this.currentActivity = activity;

        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            this.currentActivity = activity;

        }

        @Override
        public final void onActivityStopped(Activity activity) {

            this.currentActivity = activity;
        }

        /**
         * Bound to ProcessLifecycleOwner, so this fires once when the first activity starts after
         * the app was in the background, not on every activity change.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void onStart() {
            try {

               if (!billing.getPurchaseState().isPurchased()) {
                   if (AdSettings.openAppActive != 0){
                       // The else branch, and so a new fetch, is taken when an ad is already
                       // showing or no ad is cached.
                       if (!billing.getPurchaseState().isPurchased() && AdSettings.openAppActive != 0 && !AdSettings.isAdShowing && OpenAppAdCache.appOpenAd != null){
                           Activity activity = this.currentActivity;
                           // Over the splash screen or the ads SDK's own activity nothing is
                           // shown, and no fetch is made either.
                           if (!(activity instanceof SplashActivity) && !(activity instanceof AdActivity)){
                               AppOpenAd appOpenAd = OpenAppAdCache.appOpenAd;
                               if (appOpenAd != null){
                                   appOpenAd.show(activity);
                               }
                           }

                       }  else {
                           fetchAd();
                       }
                   }}
            }catch (Exception e){

            }
        }


        public static final int FLAG_NONE = 0;
        public final String TAG = "AdsInformation";
    }
