package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The old splash's Remote Config fetch: fetched and activated; its listener hears when it is over. */
class TaskProvider {
    /**
     * Each call starts a new fetch.
     */
    fun fetchConfig() = Fetch(FirebaseRemoteConfig.getInstance().fetchAndActivate())

    class Fetch(private val task: Task<Boolean>) {
        fun addListener(listener: OnCompleteListener<Boolean>) {
            // Runs on completion, so on failure as well as success.
            task.addOnCompleteListener(listener)
        }
    }
}
