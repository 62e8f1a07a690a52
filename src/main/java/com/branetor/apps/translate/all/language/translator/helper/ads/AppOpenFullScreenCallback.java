/*
 * Receives full-screen events for an app-open ad and writes them back into the shared
 * AppOpenManager state. Showing the ad sets isShowingAd. Dismissal clears the ad and the flag and
 * starts a new load. A failure to show clears the ad and reloads.
 */
package com.branetor.apps.translate.all.language.translator.helper.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final  class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.appOpenManager;
        // The ad must be nulled before loadAd runs, because loadAd returns at once while
        // isAdAvailable sees a fresh ad.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        Objects.requireNonNull(this.appOpenManager);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Objects.requireNonNull(this.appOpenManager);
        // An ad that cannot be shown is dropped, as after a dismissal, and a new one loads.
        this.appOpenManager.appOpenAd = null;
        this.appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }
}
