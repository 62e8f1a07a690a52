package premium

import com.android.billingclient.api.ProductDetails
import com.branetor.apps.databinding.ActivityPremiumBinding
import com.branetor.apps.ui.activities.premium.PremiumActivity

/**
 * Shows the product's plans on the three cards: price on textOne..textThree, period on
 * textFour..textSix, and keeps the product's id for the purchase.
 */
class PremiumProductsObserver(
    private val activity: PremiumActivity,
    private val binding: ActivityPremiumBinding,
) : (List<ProductDetails>) -> Unit {

    override fun invoke(products: List<ProductDetails>) {
        // An empty list leaves the cards as they were.
        val product = products.firstOrNull() ?: return
        activity.productId = product.productId
        val prices = listOf(binding.textOne, binding.textTwo, binding.textThree)
        val periods = listOf(binding.textFour, binding.textFive, binding.textSix)
        // plans() gives at most three, so the index stays within the three cards; fewer plans
        // leave the later cards untouched.
        product.plans().forEachIndexed { index, plan ->
            prices[index].text = plan.price().formattedPrice
            // The period comes from the recurring phase, e.g. "P1M" shows "per month".
            periods[index].text = activity.periodName(plan.price().billingPeriod)
        }
    }
}
