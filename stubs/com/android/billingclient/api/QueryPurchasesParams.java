// Stand-in for Google Play Billing: which kind of owned purchases to list.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The type is dropped; every purchase is listed.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
