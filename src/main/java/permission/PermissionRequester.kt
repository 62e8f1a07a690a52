package permission

import androidx.fragment.app.Fragment

/** The screen that asked for a permission or a result (the old build's camera tab), told of the answer by its host. */
object PermissionRequester {
    /**
     * A single slot: a second requester replaces the first.
     */
    var activeInstallLauncher: Fragment? = null
}
