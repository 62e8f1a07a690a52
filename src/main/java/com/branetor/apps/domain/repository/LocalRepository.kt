package com.branetor.apps.domain.repository

import com.branetor.apps.data.localDb.dao.ConversationDao
import com.branetor.apps.data.localDb.dao.TranslationDao
import com.branetor.apps.data.localDb.db.MainDatabase

/**
 * The local tables as the conversation and interpreter screens reach them: the conversation lines
 * and the interpreter's translations.
 */
class LocalRepository(database: MainDatabase) {
    /**
     * Both DAOs are taken once at construction from the same database.
     */
    val conversationDao: ConversationDao = database.conversationDao()

    val dao: TranslationDao = database.translationDao()
}
