// Stand-in for the Google Mobile Ads SDK (AdMob): the state of the SDK's start-up; there are no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
