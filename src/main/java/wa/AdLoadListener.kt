package wa

import android.util.Log

/**
 * How an old-build native ad load went, logged ([kind] is the merged lambda's index: 3 the language
 * picker's, 4 the menu's): loaded, or not with its reason.
 */
class AdLoadListener(private val kind: Int) : ads.AdLoadListener {
    fun onAdLoaded() {
        Log.d("AdsInformation", "native $kind loaded")
    }

    override fun onAdFailed(errorMessage: String?) {
        Log.e("AdsInformation", "Native Load Failed : ${errorMessage ?: "Null"}")
    }
}
