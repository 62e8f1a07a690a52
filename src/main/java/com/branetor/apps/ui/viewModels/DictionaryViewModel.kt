package com.branetor.apps.ui.viewModels

import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.domain.repository.DictionaryRepository
import com.branetor.apps.domain.usecases.GetSpeakUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import repository.AdRepository

/**
 * The dictionary screens' state: settings, cached ads, the saved look-ups and the chat service
 * behind [query], and speech.
 */
@HiltViewModel
class DictionaryViewModel @Inject constructor(
    val preferences: PreferenceRepository,
    val adRepository: AdRepository,
    val repository: DictionaryRepository,
    val speech: GetSpeakUseCase,
) : ViewModel() {
    /**
     * The same instance as [repository] under a second name; both names reach the one injected
     * repository.
     */
    val dictionaryRepository: DictionaryRepository get() = repository

    /** The back-press interstitial already cached, if any. */
    val dictionaryInt get() = adRepository.dictionaryBackPressedInterstitialAd

    /** Looks [text] up through the chat model whose key is [aiModel]. */
    fun query(aiModel: String?, text: String): Flow<UiState<String?>> = getAdjectives(text, aiModel.orEmpty())
}
