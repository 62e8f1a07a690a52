package ads

import android.app.Activity
import android.content.Context
import android.view.View
import com.branetor.apps.R
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The app's hold on the user's ad consent (UMP). */
class ConsentManager private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Ends the consent step of the splash screen [activity]: the ads SDK starts when consent allows
     * ads, and the splash's loading text, shown while consent is gathered, is hidden so the splash
     * moves on to the next screen.
     */
    fun onConsentGathered(activity: Activity) {
        // The SDK is started only when consent allows ads.
        if (consentInformation.canRequestAds()) MobileAds.initialize(activity)
        // A screen without loadingText is left unchanged.
        activity.findViewById<View>(R.id.loadingText)?.visibility = View.GONE
    }

    /** Whether consent lets ads be asked for (the old build reads it under these names). */
    val canRequestAds: Boolean get() = consentInformation.canRequestAds()

    fun canRequestAds() = canRequestAds

    fun isEnabled() = canRequestAds

    companion object {
        @JvmField val factory = factories.ConsentFactory()

        @Volatile
        private var instance: ConsentManager? = null

        /**
         * The volatile read skips the lock once set; only the application context is kept, so no
         * screen is held.
         */
        fun getInstance(context: Context): ConsentManager = instance ?: synchronized(this) {
            instance ?: ConsentManager(context.applicationContext).also { instance = it }
        }
    }
}
