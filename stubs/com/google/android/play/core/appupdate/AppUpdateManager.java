// Stand-in for Play In-App Updates: there is no store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Starts nothing, as no update is available. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** Starts nothing, as no update is available. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info,
            ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return false;
    }

    /**
     * Listeners are never called here, unlike Play, which reports download and install states to
     * them.
     */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }
}
