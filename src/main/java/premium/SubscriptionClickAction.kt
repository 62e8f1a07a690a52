package premium

import com.branetor.apps.ui.activities.premium.SubscriptionActivity

/**
 * The subscription screen's taps: 0 buys the chosen plan, 1 closes the screen, 2, 3 and 4 choose
 * the second, third and first plan (the chosen option is shown selected).
 */
class SubscriptionClickAction(private val activity: SubscriptionActivity, private val action: Int) : () -> Unit {

    override fun invoke() {
        val binding = activity.binding
        val options = listOf(binding.optionTextFirst, binding.optionTextSecond, binding.optionTextThird)
        when (action) {
            // With no option selected, indexOfFirst gives -1, which becomes 0, so the first plan
            // is bought.
            0 -> activity.billingManager.buyPlan(activity, null, options.indexOfFirst { it.isSelected }.coerceAtLeast(0))
            1 -> activity.finish()
            // After a choosing tap exactly one option is selected.
            2 -> options.forEach { it.isSelected = it === binding.optionTextSecond }
            3 -> options.forEach { it.isSelected = it === binding.optionTextThird }
            4 -> options.forEach { it.isSelected = it === binding.optionTextFirst }
        }
    }
}
