package com.branetor.apps.domain.repository

import androidx.annotation.Keep

@Keep
interface RemoteRepository {
    /**
     * Suspend function; the result is delivered as an Object array. The arguments come in the
     * order GetTranslationUseCase passes them: client, text, source and target language, data type.
     */
    suspend fun translateText(client: String, text: String, sourceLanguage: String, targetLanguage: String, dataType: String): Array<Any?>
}
