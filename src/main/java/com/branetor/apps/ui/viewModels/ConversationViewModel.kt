package com.branetor.apps.ui.viewModels

import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.domain.repository.LocalRepository
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AdRepository

/**
 * The conversation screen's state: settings, ads, the saved lines and the translation of what is
 * said.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    val preferenceStore: PreferenceRepository,
    val adRepository: AdRepository,
    val dataRepository: LocalRepository,
    private val getTranslationUseCase: GetTranslationUseCase,
) : ViewModel() {
    /** The conversation's interstitial once one is held. */
    var conversationInt: InterstitialAd? = null

    /**
     * The use case takes the text first, then source and target. This keeps the screen's order, so
     * swapping arguments here silently translates the wrong way.
     */
    fun translate(sourceLanguage: String, targetLanguage: String, text: String) =
        getTranslationUseCase(text, sourceLanguage, targetLanguage)
}
