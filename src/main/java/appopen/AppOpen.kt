package appopen

/** The old build's app-open state, as its splash leaves it. */
object AppOpenState {
    /**
     * Held in a singleton, so the ad outlives the splash that loaded it.
     */
    @JvmField var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null
    @JvmField var appOpenReady = false
}

/** Set when the host's toolbar menu opened something outside the app. */
object AppOpenAd {
    @JvmField var isWebBrowserOpen = false
}
