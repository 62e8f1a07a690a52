// Stand-in for Google Play Billing: a product as the store describes it. The stand-in knows no prices:
// a subscription gets one plan named by its id, with an empty price.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Title and name both give the product id here; Play Billing gives those set for the product
     * in the store.
     */
    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    /** Null for a one-time product, as with the store. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        return Collections.singletonList(new SubscriptionOfferDetails(productId));
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;

        SubscriptionOfferDetails(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /**
         * The base plan id serves as the offer token here; Play Billing issues a separate token.
         */
        public String getOfferToken() {
            return basePlanId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        PricingPhase() {
        }

        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return "";
        }

        public String getBillingPeriod() {
            return "";
        }
    }
}
