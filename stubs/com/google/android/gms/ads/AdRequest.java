// Stand-in for the Google Mobile Ads SDK (AdMob): an ad request, which no server ever fills here.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The error every load reports on this machine: no ad to serve. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        /** Extras for a mediation adapter (say, a collapsible banner): no network reads them here. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
