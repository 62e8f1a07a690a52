package repository

import app.data.dao.AppDatabase2
import app.data.dao.ConversationDao
import conversation.Conversation

/** Gen A's conversation store: the Translation and conversation tables of "TranslatorApp.db". */
class TranslationRepository(val translationDao: AppDatabase2, val conversationDao: ConversationDao) {
    /**
     * Suspends until the DAO's insert returns, then passes on its result.
     */
    suspend fun insert(conversation: Conversation) = conversationDao.insert(conversation)
}
