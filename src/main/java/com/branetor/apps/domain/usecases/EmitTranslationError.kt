/*
 * Turns a failure into an error state on a UI flow, using the exception's message, or a fixed
 * fallback text when the message is null.
 */
package com.branetor.apps.domain.usecases

import com.branetor.apps.core.sealed.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class EmitTranslationError{
    suspend operator fun invoke(collector: FlowCollector<UiState<String>>,exception: Throwable) {
        collector.emit(UiState.Error(message = exception.message ?: "An unknown error occurred"))
    }
}
