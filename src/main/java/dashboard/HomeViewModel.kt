package dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The old build's dashboard argument: the tab it opens at. */
class HomeViewModel(val startPage: Int) : NavArgs {
    /**
     * The key matches the "startPage" that MenuNavAction puts. A bundle without it opens tab 0.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HomeViewModel(bundle.getInt("startPage", 0))
    }
}
