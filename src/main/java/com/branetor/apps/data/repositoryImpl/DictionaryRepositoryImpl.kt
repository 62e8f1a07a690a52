/*
 * Implements the dictionary repository by passing each call straight to one of two collaborators.
 * Chat requests go to the remote chat service, and dictionary rows are written and read through
 * the local DAO. It keeps no state beyond these two references.
 */
package com.branetor.apps.data.repositoryImpl

import androidx.annotation.Keep
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.data.model.ChatRequest
import com.branetor.apps.data.model.ChatResponse
import com.branetor.apps.data.remoteService.ChatGptApiService
import com.branetor.apps.domain.repository.DictionaryRepository
import com.branetor.apps.data.localDb.dao.DictionaryDao
import kotlinx.coroutines.flow.Flow

@Keep
class DictionaryRepositoryImpl(
    private val chatGptApiService: ChatGptApiService,
    private val dictionaryDao: DictionaryDao
) : DictionaryRepository {


    override suspend fun generateChatResponse(apiKey: String, request: ChatRequest): ChatResponse {
        // The caller passes the bare key, and the "Bearer " prefix is added here, so a key that
        // already carries the prefix would be sent with it twice.
        return chatGptApiService.generateChatResponse("Bearer $apiKey", request)
    }

    override suspend fun insertDictionary(entity: DictionaryEntity) {
        return dictionaryDao.insert(entity)
    }

    override suspend fun getAllData(): List<DictionaryEntity> {
        return dictionaryDao.getAllData()
    }

    override suspend fun getAllLiveData(): Flow<List<DictionaryEntity>> {
        return dictionaryDao.getAllLiveData()
    }
}
