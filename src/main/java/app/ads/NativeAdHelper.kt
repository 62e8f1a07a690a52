/*
 * Loads one AdMob native ad and later binds it into a FrameLayout. loadNativeAd starts the
 * request, and its lambda stores the result in the companion's loadedNativeAd, which every
 * NativeAdHelper instance shares. NativeAdListener forwards load, failure and impression events to
 * the caller's AdCallback and clears that shared ad on failure or impression. showNativeAd only
 * draws once loadedNativeAd is set: it picks a layout from its i argument and the screen height,
 * fills the headline, body, call-to-action and icon views, and otherwise hides the container.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.branetor.apps.translate.all.language.translator.R

class NativeAdHelper(private val mActivity: Activity) {

    /**
     * Counts as tall only when the display height is above 1280 pixels: 1920 gives true, 1280
     * gives false, and any exception while reading metrics also gives false.
     */
    fun isTallScreen(activity: Activity): Boolean {
        try {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            if (height > 1280) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    @SuppressLint("LogNotTimber")
    fun loadNativeAd(
        adUnitId: String,
        i: Int,
        isPurchased: Boolean,
        isAdActive: Boolean,
        adCallback: AdCallback
    ) {
        // Requests only when not purchased, ads are active and i is 1; any other combination, such
        // as i of 2, reports failure through onAdFailed at once with no request made.
        if (!isPurchased && isAdActive && i==1) {
            // The forNativeAd lambda writes the ad into the shared companion field, replacing any
            // ad still stored there from an earlier load.
            val adLoader: AdLoader? = AdLoader.Builder(mActivity, adUnitId).forNativeAd { nativeAd -> loadedNativeAd = nativeAd } .withAdListener(NativeAdListener(adCallback,this))
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build()
            if (adLoader != null) {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } else {
            adCallback.onAdFailed("Internet not Connected or App is Purchased or ad is not active from Firebase")
        }
    }

    /**
     * Receives the loader's events, passes them on to the given AdCallback and keeps the shared ad
     * field in step with them.
     */
    class NativeAdListener(private val adCallback: AdCallback,private val helper: NativeAdHelper) : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.e("AdsInformation", "admob native onAdFailedToLoad: ${loadAdError.message}")
            adCallback.onAdFailed(loadAdError.message)
            // Clearing the shared ad on failure makes a later showNativeAd hide its container
            // instead of drawing an older ad.
            loadedNativeAd = null
            super.onAdFailedToLoad(loadAdError)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            adCallback.onAdImpression()
            // After an impression the ad is dropped from the shared field, so the next
            // showNativeAd call hides its container until another load sets a new ad.
            loadedNativeAd = null
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Log.d("AdsInformation", "admob native onAdLoaded")
            adCallback.onAdLoaded()
        }
    }

    companion object {
        /**
         * Held in the companion, so one ad is shared by every helper and activity, and whichever
         * helper shows it next uses the same object.
         */
        var loadedNativeAd: NativeAd? = null
    }


    // i selects the layout: 1 small, 2 medium with media, 3 depends on screen height, else medium
    fun showNativeAd(layout: FrameLayout,i: Int) {
        if ((loadedNativeAd != null)) {
            layout.visibility = View.VISIBLE
            try {
                if (!mActivity.isDestroyed) {
                    // Copied into a local val because Kotlin will not smart-cast a mutable
                    // companion property to non-null.
                    val nativeAd = loadedNativeAd
                    if (nativeAd != null) {
                        val inflater = LayoutInflater.from(mActivity)
                        val adView: NativeAdView
                        if (i == 1) {
                            adView = inflater.inflate(
                                R.layout.admob_native_small,
                                null
                            ) as NativeAdView
                        } else if (i == 2) {
                            adView = inflater.inflate(
                                R.layout.admob_native_medium,
                                null
                            ) as NativeAdView
                        } else if (i == 3) {
                            // For i of 3, a tall screen gets the medium layout with media and a
                            // short one the small2 layout; a display 1280 pixels high falls to
                            // small2.
                            if(isTallScreen(mActivity)){
                                adView = inflater.inflate(
                                    R.layout.admob_native_medium_lang,
                                    null
                                ) as NativeAdView
                            }else{
                                adView = inflater.inflate(
                                    R.layout.admob_native_small2,
                                    null
                                ) as NativeAdView
                            }
                        } else {
                            adView = inflater.inflate(
                                R.layout.admob_native_medium,
                                null
                            ) as NativeAdView
                        }
                        // Old children are removed first so the container holds only the new ad
                        // view, which was inflated with no parent so it can be added here.
                        layout.removeAllViews()
                        layout.addView(adView)
                        // A media view is bound only for i of 2, or i of 3 on a tall screen; the
                        // else branch inflates the same medium layout but does not bind its media
                        // view.
                        if(i==2){
                            adView.mediaView = adView.findViewById(R.id.media_view)
                        }
                        if(i==3){
                            if(isTallScreen(mActivity)) {
                                adView.mediaView = adView.findViewById(R.id.media_view)
                            }
                        }
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.bodyView = adView.findViewById(R.id.ad_body)
                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                        adView.iconView = adView.findViewById(R.id.ad_app_icon)
                        // Each asset view is filled only if the layout contains that id, and the
                        // casts expect a TextView, Button and ImageView respectively.
                        if (adView.headlineView != null) {
                            (adView.headlineView as TextView).text = nativeAd.headline
                            // A TextView must be selected for marquee scrolling, which lets a long
                            // headline scroll.
                            adView.headlineView!!.isSelected = true
                        }
                        if (adView.bodyView != null) {
                            // A missing body or call to action turns INVISIBLE and keeps its
                            // space, while a missing icon or advertiser turns GONE and collapses.
                            if (nativeAd.body == null) {
                                adView.bodyView!!.visibility = View.INVISIBLE
                            } else {
                                adView.bodyView!!.visibility = View.VISIBLE
                                (adView.bodyView as TextView).text = nativeAd.body
                            }
                        }
                        if (adView.callToActionView != null) {
                            if (nativeAd.callToAction == null) {
                                adView.callToActionView!!.visibility = View.INVISIBLE
                            } else {
                                adView.callToActionView!!.visibility = View.VISIBLE
                                (adView.callToActionView as Button).text = nativeAd.callToAction
                            }
                        }
                        if (adView.iconView != null) {
                            if (nativeAd.icon == null) {
                                adView.iconView!!.visibility = View.GONE
                            } else {
                                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                                adView.iconView!!.visibility = View.VISIBLE
                            }
                        }
                        if (adView.advertiserView != null) {
                            if (nativeAd.advertiser == null) {
                                adView.advertiserView!!.visibility = View.GONE
                            } else {
                                (adView.advertiserView as TextView).text = nativeAd.advertiser
                                adView.advertiserView!!.visibility = View.GONE
                            }
                        }
                        // Called after every asset view is assigned so the SDK registers the views
                        // filled above for this ad.
                        adView.setNativeAd(nativeAd)
                    }
                }
            } catch (e: Exception) {
                // Failures while inflating or binding are printed and not rethrown, so the caller
                // gets no signal and the container stays visible.
                e.printStackTrace()
            }
        }
        else  {
            // With no stored ad, such as after a failed load or an impression, the container is
            // hidden.
            layout.visibility = View.GONE
        }
    }


}
