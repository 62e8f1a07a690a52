// Stand-in for Google Play Billing: which purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Drops the token; Play Billing keeps it.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
