package com.branetor.apps.ui.viewModels

import ads.InterstitialAds
import ads.NativeAds
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import repository.AdRepository

/**
 * The home screen's state, shared by its tabs and the exit sheet: settings, remote config and the
 * ads the splash and home screens loaded (the ad slots of [NativeAds] and [InterstitialAds]).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val preferenceRepository: PreferenceRepository,
    val adRepository: AdRepository,
) : ViewModel() {
    /**
     * This and [preferenceStore] are aliases of [preferenceRepository]; all three names give one
     * instance.
     */
    val preferences: PreferenceRepository get() = preferenceRepository
    val preferenceStore: PreferenceRepository get() = preferenceRepository

    /** The home native ad as it loads; the translator tab shows each one. */
    val getNativeAdFlow: Flow<NativeAd?> = NativeAds.adFlow("home")

    /**
     * Looks up the "home" key on every access, as getNativeAdFlow does; setting null clears the
     * value.
     */
    var homeNativeAd: NativeAd?
        get() = NativeAds.adFlow("home").value
        set(value) {
            NativeAds.adFlow("home").value = value
        }

    /** The native ad of the exit sheet, loaded by the home screen. */
    var exitNativeAd: NativeAd?
        get() = NativeAds.adFlow("exit").value
        set(value) {
            // The "exit" key, looked up on every access; setting null clears the value.
            NativeAds.adFlow("exit").value = value
        }

    /** The interstitial that the home screen loaded for its clicks. */
    var homeInterstitialAd: InterstitialAd?
        get() = InterstitialAds.loadedAds["home"]
        set(value) {
            // Null removes the key rather than storing null, so later reads see no entry at all.
            if (value == null) InterstitialAds.loadedAds.remove("home") else InterstitialAds.loadedAds["home"] = value
        }

    fun getRemoteConfig(callback: () -> Unit) = adRepository.loadRemoteConfig(callback)

    /** The splash interstitial that is loaded and not shown yet, if any. */
    fun getSplashInterstitialAd(): InterstitialAd? = InterstitialAds.loadedAds["splash"]
}
