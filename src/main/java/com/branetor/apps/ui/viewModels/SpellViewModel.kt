package com.branetor.apps.ui.viewModels

import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.domain.repository.SpellRepository
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AdRepository

/**
 * The spell checker's and its history's state: settings, ads and the saved checks.
 */
@HiltViewModel
class SpellViewModel @Inject constructor(
    val preferences: PreferenceRepository,
    val adRepository: AdRepository,
    val repository: SpellRepository,
) : ViewModel() {
    /**
     * An alias of [preferences]; both names give the same injected instance. [spellHistory] lives
     * only in this view model.
     */
    val preferenceStore: PreferenceRepository
        get() = preferences

    /** The interstitial loaded for the history screen. */
    var spellHistory: InterstitialAd? = null
}
