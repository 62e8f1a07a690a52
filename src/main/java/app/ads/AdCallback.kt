package app.ads

/** Told how a native ad load went (NativeAdHelper). */
interface AdCallback {
    fun onAdLoaded()

    fun onAdImpression()

    /**
     * Implementers supply this; onAdFailed below forwards to it.
     */
    fun onFailed(error: String)

    /** NativeAdHelper's name for [onFailed]. */
    fun onAdFailed(error: String) = onFailed(error)
}
