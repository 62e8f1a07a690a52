package premium

import com.branetor.apps.databinding.ActivityPremiumSplashBinding
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.ui.activities.premium.SubscriptionActivity

/**
 * Shows the subscription screen's close icon (the screen posts it 3 s after it opens). [id] is the
 * number the compiled build gave it.
 */
class ShowCloseIconTask(
    private val id: Int,
    private val activity: SubscriptionActivity,
    private val binding: ActivityPremiumSplashBinding,
) : Runnable {
    /**
     * Only the icon's visibility changes; id and activity are not read.
     */
    override fun run() = AppHelpers.visible(binding.iconImage)
}
