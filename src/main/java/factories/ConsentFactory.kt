package factories

import ads.ConsentManager
import android.content.Context

/** Hands out the app's consent manager. */
class ConsentFactory {
    /**
     * Each call asks ConsentManager.getInstance, and the factory itself keeps nothing.
     */
    fun create(context: Context) = ConsentManager.getInstance(context)
}
