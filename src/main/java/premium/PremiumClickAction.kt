package premium

import com.branetor.apps.ui.activities.premium.PremiumActivity

/**
 * The premium screen's taps: 1 closes it, 2 buys the chosen plan, 3, 4 and 5 choose the third,
 * first and second plan.
 */
class PremiumClickAction(private val activity: PremiumActivity, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            1 -> activity.finish()
            // planIndex counts from 1 and buyPlan from 0, so plan 2 buys offer 1.
            2 -> activity.billingManager.buyPlan(activity, activity.productId, activity.planIndex - 1)
            // The tap numbers map to plans out of order: 3 is the third, 4 the first, 5 the
            // second.
            3 -> choose(3)
            4 -> choose(1)
            5 -> choose(2)
        }
    }

    /** Plan [plan] (from 1) becomes the chosen one: its option shows the selected icon, the others not. */
    private fun choose(plan: Int) {
        activity.planIndex = plan
        val binding = activity.binding
        // The option at index 0 is plan 1, hence index + 1.
        listOf(binding.optionTextFirst, binding.optionTextSecond, binding.optionTextThird).forEachIndexed { index, option ->
            val icon = if (index + 1 == plan) activity.selectedIcon else activity.unselectedIcon
            option.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }
    }
}
