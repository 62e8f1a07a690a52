package com.branetor.apps.ui.viewModels

import ads.NativeAds
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The language screens' state: the settings that hold the chosen translation languages, and the
 * native ad that the splash screen loaded for the app language screen.
 */
@HiltViewModel
class LanguageViewModel @Inject constructor(
    val preferenceStore: PreferenceRepository,
) : ViewModel() {
    /**
     * Keyed "language". Setting [languageNative] does not change this flow.
     */
    val getLanguageNativeAdFlow: Flow<NativeAd?> = NativeAds.adFlow("language")

    /** The language screen's native ad while it is on screen. */
    var languageNative: NativeAd? = null
}
