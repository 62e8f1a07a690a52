package helpers

import android.app.Activity
import com.branetor.apps.core.billing.BillingManager
import javax.inject.Inject

/** Gen A's purchases, made through the app's [BillingManager]. */
class BillingHelper @Inject constructor(private val billingManager: BillingManager) {
    /** Opens the store's purchase screen for [productId] once the store has described it. */
    fun purchase(activity: Activity, productId: String) =
        billingManager.queryProducts(listOf(productId)) { details ->
            details.firstOrNull()?.let { billingManager.purchase(activity, it) }
        }
}
