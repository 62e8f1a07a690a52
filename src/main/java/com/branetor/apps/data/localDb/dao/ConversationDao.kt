package com.branetor.apps.data.localDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branetor.apps.data.localDb.entity.ConversationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Conversation lines (conversation_chat), oldest first so the newest shows at the bottom.
 */
@Dao
interface ConversationDao {
    /**
     * REPLACE overwrites a line that has the same id instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(conversationEntity: ConversationEntity)

    /**
     * Ascending id keeps the lines in the order they were inserted.
     */
    @Query("SELECT * FROM conversation_chat ORDER BY id ASC")
    fun getAllData(): Flow<List<ConversationEntity>>
}
