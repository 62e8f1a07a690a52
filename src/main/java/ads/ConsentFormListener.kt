package ads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Hears that the consent form on the splash screen [activity] is done with, or was not needed. */
class ConsentFormListener(private val activity: Activity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) Log.w("Consent", "consent form: ${error.message}")
        // Runs whether or not the form failed, so the splash always moves on.
        ConsentManager.getInstance(activity).onConsentGathered(activity)
    }
}
