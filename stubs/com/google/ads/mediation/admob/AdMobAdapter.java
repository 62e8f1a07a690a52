// Stand-in for the Google Mobile Ads SDK (AdMob): the AdMob adapter, named only as the key of a request's
// network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
