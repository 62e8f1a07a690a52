package com.branetor.apps.domain.usecases

import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.domain.repository.RemoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Translates text through the remote repository: a cold flow of Loading, then Success with the
 * joined translation or Error with the failure's message.
 */
class GetTranslationUseCase(val translationService: RemoteRepository) {
    /**
     * Each collection sends a fresh request. Because catch sits after flow, only failures from the
     * fetch become Error; exceptions thrown by downstream collectors are not caught here.
     */
    operator fun invoke(text: String, sourceLanguage: String, targetLanguage: String): Flow<UiState<String>> =
        flow { FetchTranslation(this@GetTranslationUseCase, text, sourceLanguage, targetLanguage).invoke(this) }
            .catch { EmitTranslationError().invoke(this, it) }
}
