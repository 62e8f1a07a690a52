// Stand-in for the Google Mobile Ads SDK (AdMob): told when the SDK's start-up is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
