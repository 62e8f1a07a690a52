package tasks

import adsettings.AdSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigViewModel

/** The old splash's config fetch is over ([kind] is the merged lambda's index, 18): the app-open switch is read, then [callback] runs. */
class ActionListener(private val kind: Int, private val config: ConfigViewModel, private val callback: Runnable) : OnCompleteListener<Boolean> {
    /**
     * Runs even when the fetch fails. The switch is written before callback, so callback reads the
     * new value.
     */
    override fun onComplete(task: Task<Boolean>) {
        AdSettings.openAppActive = FirebaseRemoteConfig.getInstance().getLong("open_app").toInt()
        callback.run()
    }
}
