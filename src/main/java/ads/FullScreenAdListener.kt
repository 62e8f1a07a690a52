package ads

/** Told what happens to a shown full-screen ad, through [FullScreenCallbackAdapter]. */
interface FullScreenAdListener {
    fun onAdShown()

    fun onAdDismissed()

    /**
     * The failure's reason is not passed on.
     */
    fun onAdFailedToShow()

    fun onAdImpression()
}
