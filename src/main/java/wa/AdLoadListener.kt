package wa

import android.util.Log

/** How an old-build native ad load went, logged ([kind] is the merged lambda's index). */
class AdLoadListener(private val kind: Int) {
    fun onAdLoaded() {
        Log.d("AdsInformation", "native $kind loaded")
    }
}
