package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The splash's Play update check (kind 5): an available update starts the immediate update flow
 * through the splash's launcher; with none, the splash goes on. Kind 12 is that flow's result: a
 * declined or failed update lets the splash go on too.
 */
class UpdateSuccessListener(
    private val appUpdateManager: AppUpdateManager?,
    private val fragment: SplashOldFragment,
    private val kind: Int,
) : OnSuccessListener<AppUpdateInfo>, ActivityResultCallback<ActivityResult> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Both conditions are needed: an update can be available yet not allowed as IMMEDIATE, and
        // then the splash goes on.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // The !! requires a non-null appUpdateManager whenever an immediate update is
            // available.
            appUpdateManager!!.startUpdateFlowForResult(
                info, fragment.updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } else {
            fragment.loadBackgroundAndObserve()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only a result other than RESULT_OK lets the splash go on; with RESULT_OK nothing happens
        // here.
        if (result.resultCode != Activity.RESULT_OK) fragment.loadBackgroundAndObserve()
    }
}
