package com.branetor.apps.ui.viewModels

import ads.InterstitialAds
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AdRepository

/**
 * The splash screen's state: settings, remote config and the splash interstitial once loaded.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val preferenceRepository: PreferenceRepository,
    val adRepository: AdRepository,
) : ViewModel() {
    /** The splash interstitial that SplashAds loaded, until it is shown or dropped. */
    var splashInterstitialAd: InterstitialAd?
        get() = InterstitialAds.loadedAds["splash"]
        set(value) {
            // The same "splash" key that HomeViewModel.getSplashInterstitialAd reads. Null removes
            // the entry, so both then see no ad.
            if (value == null) InterstitialAds.loadedAds.remove("splash") else InterstitialAds.loadedAds["splash"] = value
        }

    /**
     * The callback is passed through unchanged to the ad repository.
     */
    fun loadRemoteConfig(callback: () -> Unit) = adRepository.loadRemoteConfig(callback)
}
