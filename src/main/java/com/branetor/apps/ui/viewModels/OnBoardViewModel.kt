package com.branetor.apps.ui.viewModels

import ads.NativeAds
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The onboarding screen's state: the home native ad as it loads, which the screen shows. */
@HiltViewModel
class OnBoardViewModel @Inject constructor() : ViewModel() {
    /**
     * Keyed "home", the same key as HomeViewModel's native ad, not an onboarding key of its own.
     */
    val getNativeAdFlow: Flow<NativeAd?> = NativeAds.adFlow("home")
}
