package listeners

import com.branetor.apps.translate.all.language.translator.old.ui.activities.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The old splash's Remote Config fetch is over: what it brought of the ad switch is kept for the splash's end. */
class TaskListener(private val activity: SplashActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // A failed fetch stores null rather than false, so a missing answer stays distinct from
        // ads switched off.
        activity.fetchListener.fetched = if (task.isSuccessful) activity.remoteConfig.getBoolean("ads_enabled") else null
    }
}
