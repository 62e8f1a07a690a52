package com.branetor.apps.ui.viewModels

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
    var splashInterstitialAd: InterstitialAd? = null

    fun loadRemoteConfig(callback: () -> Unit) = adRepository.loadRemoteConfig(callback)
}
