/*
 * Extension that asks the chat repository to describe a word's adjectives, pronunciation, synonyms
 * and related words, returning a cold Flow that, when collected, emits Loading, then Success with
 * the first choice's text, or Error if any step throws.
 */
package com.branetor.apps.ui.viewModels

import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.model.ChatRequest
import com.branetor.apps.data.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun DictionaryViewModel.getAdjectives(word: String, apiKey: String): Flow<UiState<String?>> {
    return flow {

        emit(UiState.Loading())
            // The system message gives a worked example of the four-line format and embeds the
            // word; the user message asks again for that word.
            val messages = listOf(
                Message("system","lets suppose word is Working i Need result in this format:Adjective:Active,Functioning,Operational\nPronunciation:WUR-king,WER-king,ˈwɜːkɪŋ\nSynonyms:Employed,Productive,Industrious\nRelated Words:Laboring,Occupied,EngagedNow. My word is $word.please do not add extra only this format Adjective,Synonums,Pronunciation and related words these 4 things with minimum 3 and max 4 examples."),
                Message("user", "Describe the word '$word'.")
            )
            val request = ChatRequest(model = "gpt-3.5-turbo", messages = messages)

            val response = repository.generateChatResponse(request = request,authToken =  apiKey)
            println("ChatResult -> Loading response $response")
            // Data is null when the response has no choices or the first has no message content.
            emit(UiState.Success(data = response.choices.firstOrNull()?.message?.content))

    }.catch { e ->
        emit(UiState.Error(message = e.message ?: "An unknown error occurred"))
    }
}
