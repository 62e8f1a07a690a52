package adstate

/** The old build's menu: whether the app-open ad has shown, and the clicks counted towards an interstitial. */
object AppOpenAdHolder {
    var isAppOpenShown = false
    /**
     * Starts at 0 but is nullable, so readers must handle null as well.
     */
    var adCounter: Int? = 0
}
