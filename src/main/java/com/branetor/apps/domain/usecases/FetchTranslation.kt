/*
 * Emits Loading, calls the translation service once, then emits the joined text as Success.
 * Exceptions from the call or from parsing reach the flow's collector instead of being emitted as
 * an error state.
 */
package com.branetor.apps.domain.usecases

import android.text.TextUtils
import com.branetor.apps.core.sealed.UiState
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

internal class FetchTranslation(
    private val useCase: GetTranslationUseCase,
    private val text: String,
    private val sourceLanguage: String,
    private val targetLanguage: String
){
    suspend operator fun invoke(collector: FlowCollector<UiState<String>>) {
        collector.emit(UiState.Loading())

        // Call the translation service
        val response =
            useCase.translationService.translateText("gtx", text, sourceLanguage, targetLanguage, "t")

        val stringBuilder = StringBuilder()
        // This expects a nested array whose first element lists segments, each holding its
        // translated text at index 0.
        val resp = JSONArray(response).getJSONArray(0)
        for (i in 0 until resp.length()) {
            val sentences = resp.getJSONArray(i).getString(0)
            // Segments that are empty or hold the literal text null are skipped, and the rest are
            // joined with no separator.
            if (!TextUtils.isEmpty(sentences) && sentences != "null") {
                stringBuilder.append(sentences)

            }
        }

        collector.emit(UiState.Success(stringBuilder.toString()))
    }
}
