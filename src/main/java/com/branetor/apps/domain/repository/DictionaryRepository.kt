package com.branetor.apps.domain.repository

import androidx.annotation.Keep

import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.data.model.ChatRequest
import com.branetor.apps.data.model.ChatResponse

import kotlinx.coroutines.flow.Flow

/**
 * The AI dictionary's data: the chat completion that describes a word, and the saved look-ups.
 */
@Keep
interface DictionaryRepository {
    /**
     * The auth token is passed separately from the request body.
     */
    suspend fun generateChatResponse(authToken: String, request: ChatRequest): ChatResponse

    /**
     * A one-shot snapshot, unlike getAllLiveData below.
     */
    suspend fun getAllData(): List<DictionaryEntity>

    /**
     * Returns a flow rather than a list, so callers can observe later inserts.
     */
    suspend fun getAllLiveData(): Flow<List<DictionaryEntity>>

    suspend fun insertDictionary(dictionary: DictionaryEntity)
}
