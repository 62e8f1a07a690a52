/*
 * Gives the history screen its settings, ad repository, history DAO (exposed as historyRepository)
 * and speech, all through Hilt; only the speech call has logic here.
 */
package com.branetor.apps.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.data.localDb.dao.HistoryDao
import com.branetor.apps.domain.usecases.GetSpeakUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AdRepository

/**
 * The translation history screen's state: saved translations and speech of their outputs.
 */
@HiltViewModel
class VoiceViewModel @Inject constructor(
    val preferences: PreferenceRepository,
    val adRepository: AdRepository,
    val historyRepository: HistoryDao,
    private val speakUseCase: GetSpeakUseCase,
) : ViewModel() {
    /**
     * Passes every argument unchanged to GetSpeakUseCase.speak, so callBackEnd runs whenever that
     * use case calls it.
     */
    fun speakText(context: Context, isInternetAvailable: Boolean, position: Int, text: String, callBackEnd: () -> Unit) =
        speakUseCase.speak(context, isInternetAvailable, position, text, callBackEnd)
}
