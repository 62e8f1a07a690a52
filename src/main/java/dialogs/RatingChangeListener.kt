package dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.RatingBar
import androidx.core.net.toUri
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.dialog.RatingDialog

/**
 * The rating dialog's stars: a high rating (four or five) opens the app's store page, a lower one
 * opens the feedback screen; either way the dialog closes.
 */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {

    /**
     * This fires for every rating change, whether code or the user set it.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val activity = dialog.requireActivity()
        // The activity is taken before dismissing, since the dialog may no longer have it
        // afterwards.
        dialog.dismiss()
        // 4 and 5 stars lead to the store. Any lower rating, half stars such as 3.5 included,
        // leads to feedback.
        if (rating >= HIGH_RATING) {
            val packageName = activity.packageName
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
                        .setPackage("com.android.vending"),
                )
            } catch (_: ActivityNotFoundException) {
                // Without the store app, the same page opens through whatever handles web links.
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()),
                )
            }
        } else {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }

    private companion object {
        const val HIGH_RATING = 4f
    }
}
