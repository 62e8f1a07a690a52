/*
 * Binds a native ad row in a RecyclerView. loadAd picks the top or bottom ad slot by isFirstAd,
 * checks connectivity and asks NativeAdHelper for a home native ad, then shows the ad in the row's
 * adLayout once it loads. Static flags on MainActivity record which slot has loaded and are shared
 * by every holder, so later binds of that slot skip the request.
 */
package app.click

import android.app.Activity
import android.net.ConnectivityManager
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdCallback
import app.ads.NativeAdHelper
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity
import ui.binding.NativeAdItemBinding

class NativeAdViewHolder(
    val context: Activity,
    val mBinding: NativeAdItemBinding,
    val isFirstAd: Boolean
) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * The first ad is gated by adsShowing and the other by adsPending. Each flag turns true only
     * in onAdLoaded, so after a failure the next call sends a new request.
     */
    fun loadAd() {
        if (isFirstAd) {
            if (!MainActivity.adsShowing) {
                loadNativeAd(AppState.TOP_AD)
            }
        } else {
            if (!MainActivity.adsPending) {
                loadNativeAd(AppState.BOTTOM_AD)
            }
        }
    }


    fun loadNativeAd(adSwitch: Int) {
        val nativeAdHelper = NativeAdHelper(context)
        val adUnitId = context.getString(R.string.admob_home_native)
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // Counts as connected only when there is an active network whose capabilities report
        // transport type 1, 0 or 3. Otherwise false is passed to the helper.
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                        || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                isConnected = true
            }
        }
        nativeAdHelper.loadNativeAd(
            adUnitId,
            adSwitch,
            false,
            isConnected,
            object : AdCallback {
                override fun onFailed(error: String) {
                    Log.d("AdsInformation", "admob native onFailed")
                    SplashActivity.adFailed = true
                }

                override fun onAdLoaded() {
                    NativeAdHelper(context).showNativeAd(mBinding.adLayout, 2)
                    if (isFirstAd) {
                        MainActivity.adsShowing = true
                    } else {
                        MainActivity.adsPending = true
                    }
                }

                override fun onAdImpression() {
                }
            }
        )
    }
}
