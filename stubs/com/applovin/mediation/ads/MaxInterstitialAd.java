// Stand-in for AppLovin MAX: an interstitial. No network serves one here, so none is ever loaded.
package com.applovin.mediation.ads;

public abstract class MaxInterstitialAd {
    public abstract boolean isReady();
}
