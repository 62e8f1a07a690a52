/*
 * Handles clicks for two kinds of button on HomeFragment, picked by buttonType: type 0 opens
 * FullScreenActivity with the shown output text and output language, and any other type runs the
 * translate action. The translate path drops repeated clicks using the fragment's lastTimeMs. It
 * then stops playback, validates the input, checks for a Wi-Fi, cellular or Ethernet transport,
 * translates, and drives interstitial ads. The ad logic shares state with the fragment (stopCount)
 * and with AdManager (skipNextInterstitial), so the order of show, then load or count, matters.
 */
package app.language2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.language.AppResumeTracker
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.App
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.FullScreenActivity

 /**
  * buttonType is fixed at construction: 0 takes the full-screen branch and any other value takes
  * the translate branch; host supplies the views, the timing field and the ad counter.
  */
 class ButtonClickListener(private val host: HomeFragment, private val buttonType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
         0 -> {
                host.apply {
                    // The outer Intent copies the inner one, so the result is the same explicit
                    // intent to FullScreenActivity.
                    val intent = Intent(Intent(mainActivity, FullScreenActivity::class.java))
                    // Both extras are read from the displayed TextViews at click time, so an empty
                    // output sends empty strings.
                    intent.putExtra("OutputText",  binding.outputText.text.toString())
                     intent.putExtra("OutputLanguage",  binding.tvOutputLang.text.toString())
                    startActivity(intent)
                }
          }
            else -> {
                // Ignore clicks that come within 500 ms of the previous one
                if ((SystemClock.elapsedRealtime() - host.lastTimeMs) < 500) {
                } else {

                    host.apply {
                        // lastTimeMs is updated only for accepted clicks, so gaps are measured
                        // from the last accepted one; clicks at 0, 300 and 600 ms run the first,
                        // drop the second and run the third, since 600 - 0 is not below 500.
                        lastTimeMs = SystemClock.elapsedRealtime()
                        // Playback is released before validation, so even an invalid input stops
                        // any audio.
                        releasePlayer()
                        if (AppResumeTracker.isValidInput(binding.inputText.text.toString())) {
                            // isTranslated is set for every valid input, whether or not a
                            // connection is found below.
                            AppState.isTranslated = true

                            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = cm.activeNetwork
                            val networkCapabilities =
                                if (activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null

                            // isConnected is false when there is no active network, no
                            // capabilities, or a transport other than these three.
                            val isConnected = networkCapabilities?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            } ?: false

                            // The connection check decides only whether updateTranslateVisibility
                            // runs; the event log, translation and ads below go ahead either way.
                            if (isConnected) {
                                updateTranslateVisibility()
                            } else
                                println("Check internet connection")


                            AppResumeTracker.logEvent(activity, "TRANSLATE_TEXT")
                            Log.i("HomeFragment", "textTranslate:${AppState.adInterval}")
                            if (AppState.adInterval != 0) {
                                // Valid input is translated once: here with ads on, in the else
                                // branch below with adInterval of 0.
                                translateInputText()
                                // skipNextInterstitial suppresses one show and is cleared here, so
                                // the following click shows again.
                                if (AdManager.skipNextInterstitial) {
                                    AdManager.skipNextInterstitial = false
                                } else {
                                    Log.d("ADS_INFO_TAG", "listener: Home Inter Show")
                                    App.interstitialShown = true
                                    AdManager.showInterstitial(requireActivity(),AppState.adFormat,this)
                                }

                                // With adInterval 3 and stopCount starting at 0, clicks move it to
                                // 1, then 2, and the third click (2 >= 2) resets it and loads a
                                // new interstitial; with adInterval 1 every click loads.
                                if (stopCount >= AppState.adInterval - 1) {
                                    Log.d("ADS_INFO_TAG", "listener: Home Inter call - Counter: $stopCount")
                                    stopCount = 0
                                    AdManager.loadInterstitial(requireActivity(),AppState.adFormat,getString(
                                        R.string.admob_text_translate_inter),getString(R.string.fb_text_translate_inter)
                                        ,getString(R.string.lovin_text_translate_inter),this)
                                } else {
                                    stopCount += 1
                                    Log.d("ADS_INFO_TAG", "listener: Home Inter call - Increment: $stopCount")
                                }
                            } else {
                               translateInputText()
                            }
                        } else {
                            // Invalid input only shows a message: isTranslated, the event log,
                            // translation and ads are all skipped.
                            mainActivity.showMessageRes(R.string.empty_input_field)
                        }
                    }
                }
            }
        }

    }
}
