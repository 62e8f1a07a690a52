// Stand-in for Meta Audience Network: an interstitial. No network serves one here, so none is ever loaded.
package com.facebook.ads;

public abstract class InterstitialAd {
    public abstract boolean isAdLoaded();

    public abstract boolean show();
}
