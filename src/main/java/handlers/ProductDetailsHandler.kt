package handlers

import com.android.billingclient.api.ProductDetails
import com.branetor.apps.R
import com.branetor.apps.databinding.ActivityPremiumSplashBinding
import com.branetor.apps.ui.activities.premium.SubscriptionActivity
import premium.periodName
import premium.plans
import premium.price

/**
 * Shows the product's plans on the subscription screen's three options as "price period"; the
 * first is chosen while none is. [id] is the number the compiled build gave this handler.
 */
class ProductDetailsHandler(
    private val id: Int,
    private val activity: SubscriptionActivity,
    private val binding: ActivityPremiumSplashBinding,
) : (List<ProductDetails>) -> Unit {

    override fun invoke(products: List<ProductDetails>) {
        // An empty list leaves the options untouched.
        val product = products.firstOrNull() ?: return
        val options = listOf(binding.optionTextFirst, binding.optionTextSecond, binding.optionTextThird)
        // Plans fill the options in order, so the product must have at most three plans, or
        // options[index] throws.
        product.plans().forEachIndexed { index, plan ->
            val price = plan.price()
            options[index].text = activity.getString(
                R.string.premium_plan_price, price.formattedPrice, activity.periodName(price.billingPeriod),
            )
        }
        // A choice the user already made survives a later refresh of the details.
        if (options.none { it.isSelected }) options[0].isSelected = true
    }
}
