// Stand-in for Google Play Billing: listener for purchases made in a purchase screen.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases);
}
