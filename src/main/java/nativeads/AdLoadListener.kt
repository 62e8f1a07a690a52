package nativeads

import android.util.Log

/**
 * A native ad of the old build that did not load ([kind] is the merged lambda's index: 3 the language
 * picker's, 4 the menu's): the reason is logged.
 */
class AdLoadListener(private val kind: Int) : ads.AdLoadListener {
    override fun onAdFailed(errorMessage: String?) {
        // A null message is logged as "Null" rather than being skipped.
        Log.e("AdsInformation", "Native Load Failed : ${errorMessage ?: "Null"}")
    }
}
