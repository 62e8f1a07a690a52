package premium

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.branetor.apps.R
import com.branetor.apps.core.billing.BillingManager

/**
 * The premium screens' plans are the subscription offers of the app's one product, in the order
 * the store lists them; a plan's price is that of its last (recurring) pricing phase.
 */
internal fun ProductDetails.plans(): List<ProductDetails.SubscriptionOfferDetails> =
    subscriptionOfferDetails.orEmpty().take(3)

/**
 * The last phase is the recurring one: for a free week then 4.99 a month, the plan's price is 4.99
 * a month.
 */
internal fun ProductDetails.SubscriptionOfferDetails.price(): ProductDetails.PricingPhase =
    pricingPhases.pricingPhaseList.last()

/** "per week", "per month" or "per year" for an ISO 8601 billing period; another period as it is. */
internal fun Context.periodName(billingPeriod: String): String = when (billingPeriod.lastOrNull()) {
    'W' -> getString(R.string.premium_period_week)
    'M' -> getString(R.string.premium_period_month)
    'Y' -> getString(R.string.premium_period_year)
    else -> billingPeriod
}

/**
 * Starts the store's purchase of plan [planIndex] (from 0) of the product [productId] (the first
 * product when null); nothing happens while the product details have not arrived.
 */
internal fun BillingManager.buyPlan(activity: Activity, productId: String?, planIndex: Int) {
    // A null id takes the first product; no details yet, or no match, means no purchase.
    val product = productDetailsLiveData.value?.firstOrNull { productId == null || it.productId == productId } ?: return
    // Plans run from 0 to at most 2; any other index starts nothing.
    val plan = product.plans().getOrNull(planIndex) ?: return
    // The offer token picks this plan within the product.
    purchase(activity, product, plan.offerToken)
}
