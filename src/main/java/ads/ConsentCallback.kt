package ads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** The answers to a consent info update on the splash screen [activity]. */
class ConsentCallback(private val activity: Activity, private val manager: ConsentManager) {

    /** Shows the consent form when one is required; [listener] hears when it is done with. */
    fun onConsentInfoUpdated(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // UMP shows the form only when required; otherwise listener hears at once.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener)
    }

    /** The update failed: the splash goes on with the consent known from before. */
    fun onConsentInfoUpdateFailed(formError: FormError) {
        Log.w("Consent", "consent info update failed: ${formError.message}")
        // Goes on anyway, so a failed update does not hold the splash.
        manager.onConsentGathered(activity)
    }
}
