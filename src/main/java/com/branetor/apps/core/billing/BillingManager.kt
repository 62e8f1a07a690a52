/*
 * Wraps one Play billing client, and every public call runs through whenConnected, which connects
 * the client first if it is not ready. Answers come back on the client's callbacks. Owned
 * purchases are acknowledged and turned into the isBillingRequire preference, and product details
 * are posted to productDetailsLiveData. productType is shared state that each query reads when it
 * runs, so setCheckForSubscription must be called before the queries it should affect.
 */
package com.branetor.apps.core.billing

import android.app.Activity
import android.util.Log
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.branetor.apps.core.preferences.PreferenceRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Google Play purchases. The "isBillingRequire" preference (true: the user has paid, so no ads)
 * is written only from what the billing client reports.
 */
@Singleton
class BillingManager @Inject constructor(
    @ApplicationContext context: Context,
    private val preferenceRepository: PreferenceRepository,
) : PurchasesUpdatedListener {
    /**
     * The client reports purchases the user completes to this object's onPurchasesUpdated, not to
     * purchase.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Read inside the query lambdas, which may run only after a connection finishes.
     */
    private var productType = BillingClient.ProductType.INAPP

    /** The details of the products last queried, for the premium screens. */
    val productDetailsLiveData = MutableLiveData<List<ProductDetails>>()

    /** True: the products are subscriptions; false: one-time products. */
    fun setCheckForSubscription(subscription: Boolean) {
        productType = if (subscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
    }

    /**
     * Asks the store which purchases the user owns and stores whether one of [productIds] is among
     * them; [callback] gets that answer.
     */
    fun checkPurchases(productIds: List<String>, callback: (Boolean) -> Unit) = whenConnected {
        // Lists only purchases of the current productType, so a subscription is not seen while
        // productType is INAPP.
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // Acknowledges every owned purchase, including ones outside productIds.
            owned.forEach(::acknowledge)
            // False is stored too, so the flag is cleared when no listed product is owned: with
            // productIds ["pro"] and only "coins" owned, paid is false.
            val paid = owned.any { purchase -> purchase.products.any { it in productIds } }
            preferenceRepository.put(paid, "isBillingRequire")
            callback(paid)
        }
    }

    /** Asks the store to describe [productIds]; the answer goes to [productDetailsLiveData] and [callback]. */
    fun queryProducts(productIds: List<String>, callback: (List<ProductDetails>) -> Unit) = whenConnected {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            productDetailsLiveData.postValue(details)
            callback(details)
        }
    }

    /** Opens the store's purchase screen for [productDetails], with the subscription offer [offerToken]. */
    fun purchase(activity: Activity, productDetails: ProductDetails, offerToken: String? = null) = whenConnected {
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        (offerToken ?: productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken)?.let(product::setOfferToken)
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        val result = billingClient.launchBillingFlow(activity, params)
        // Only a failure to open the screen is logged here; the purchase outcome arrives in
        // onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w("BillingManager", "purchase not started: ${result.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed purchase leaves the preference as it is.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
            acknowledge(it)
            // Any purchased product sets the flag, whatever its id.
            preferenceRepository.put(true, "isBillingRequire")
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // Purchases that are already acknowledged are skipped, and the result of the request is
        // ignored.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) {}
    }

    private fun whenConnected(action: () -> Unit) {
        // When the client is ready, the action runs at once on the caller's thread.
        if (billingClient.isReady) return action()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // If setup fails, the action is dropped and no callback is made.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) action()
            }

            // Nothing reconnects here; the next whenConnected call finds the client not ready and
            // starts a new connection.
            override fun onBillingServiceDisconnected() {}
        })
    }
}
