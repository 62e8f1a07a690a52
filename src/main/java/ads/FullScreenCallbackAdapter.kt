/*
 * Relays each of the four SDK full-screen events to the listener one to one. The AdError from a
 * failed show is dropped, so the listener learns only that showing failed.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Passes a shown ad's events to [listener]. */
class FullScreenCallbackAdapter(private val listener: FullScreenAdListener) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() = listener.onAdShown()

    override fun onAdDismissedFullScreenContent() = listener.onAdDismissed()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = listener.onAdFailedToShow()

    override fun onAdImpression() = listener.onAdImpression()
}
