package tasklisteners

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import constants.Constants
import remote.RemoteConfigValues

/**
 * A task's end on the screen that started it. On the OCR screen, a failed recognition: the failure
 * toast, and the screen ends. On gen B's splash, the Remote Config fetch, done or not: its ad switches
 * go where gen B's screens read them, and the splash hears that the config is there.
 */
class ActivityTaskListener(private val activity: Activity) : OnFailureListener, OnCompleteListener<Boolean> {
    /**
     * A failed recognition shows a toast, and the screen is closed rather than left without text.
     */
    override fun onFailure(e: Exception) {
        Log.e("OCR", "text recognition failed", e)
        Toast.makeText(activity, activity.getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
        activity.finish()
    }

    override fun onComplete(task: Task<Boolean>) {
        // Runs whether or not the fetch succeeded, so the values are whatever the config holds
        // then. The cast ties this listener to SplashActivity.
        val config = (activity as SplashActivity).remoteConfig
        // toInt keeps only the low 32 bits of the stored long.
        RemoteConfigValues.splashNative = config.getLong("splash_native").toInt()
        RemoteConfigValues.splashInter = config.getLong("splash_interstitial").toInt()
        Constants.languageNativeStatus = config.getLong("app_language_native").toInt()
        Constants.languageScreenAdStatus = config.getLong("app_language_screen_ads").toInt()
        Constants.menuNativeStatus = config.getLong("menu_native").toInt()
        Constants.menuInterstitialStatus = config.getLong("menu_interstitial").toInt()
        // The home menu interstitial copies the menu interstitial switch; it has no key of its
        // own.
        Constants.homeMenuInterstitialStatus = Constants.menuInterstitialStatus
        Constants.interstitialClickInterval = config.getLong("interstitial_click_interval").toInt()
        // Set last, so observers see every switch already written.
        RemoteConfigValues.configFetched.value = true
    }
}
