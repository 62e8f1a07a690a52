/*
 * Implements ConversationDao over Room. insert binds an entity into a prepared INSERT OR REPLACE
 * inside a write transaction. getAllData wraps a SELECT in a flow that re-runs whenever
 * conversation_chat changes, and each emission maps the cursor's rows into new ConversationEntity
 * objects in id order.
 */
package com.branetor.apps.data.localDb.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.branetor.apps.data.localDb.entity.ConversationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for conversation_chat: insert-or-replace on the caller's id, a flow of all lines in id
 * order.
 */
class ConversationDao_Impl(private val __db: RoomDatabase) : ConversationDao {
  /**
   * Created once per DAO; bind fills the eleven placeholders in the order of the column list in
   * createQuery.
   */
  private val __insertionAdapterOfConversationEntity = object : EntityInsertionAdapter<ConversationEntity>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `conversation_chat` (`id`,`inputText`,`outputText`,`inputCode`,`outputCode`,`inputPosition`,`outputPosition`,`inputLanguage`,`outPutLanguage`,`viewType`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ConversationEntity) {
      // The id is bound as given, so an entity whose id already exists replaces that row instead
      // of adding one.
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.inputText)
      statement.bindString(3, entity.outputText)
      statement.bindString(4, entity.inputCode)
      statement.bindString(5, entity.outputCode)
      // Int fields are stored as SQLite integers through bindLong.
      statement.bindLong(6, entity.inputPosition.toLong())
      statement.bindLong(7, entity.outputPosition.toLong())
      statement.bindString(8, entity.inputLanguage)
      statement.bindString(9, entity.outPutLanguage)
      statement.bindLong(10, entity.viewType.toLong())
      statement.bindString(11, entity.date)
    }
  }

  override suspend fun insert(conversationEntity: ConversationEntity) {
    // The true flag runs the block on the write transaction context; endTransaction in finally
    // rolls the insert back if it throws before setTransactionSuccessful.
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfConversationEntity.insert(conversationEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override fun getAllData(): Flow<List<ConversationEntity>> {
    // Acquired once and reused by every re-query of the flow; it binds no arguments.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation_chat ORDER BY id ASC", 0)
    // The flow watches the conversation_chat table and calls call again after each write to it.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("conversation_chat"), object : Callable<List<ConversationEntity>> {
      override fun call(): List<ConversationEntity> = query(__db, _statement, false, null).use {
        // Columns are found by name, so their order in the table does not matter; a missing column
        // throws.
        val _id = getColumnIndexOrThrow(it, "id")
        val _inputText = getColumnIndexOrThrow(it, "inputText")
        val _outputText = getColumnIndexOrThrow(it, "outputText")
        val _inputCode = getColumnIndexOrThrow(it, "inputCode")
        val _outputCode = getColumnIndexOrThrow(it, "outputCode")
        val _inputPosition = getColumnIndexOrThrow(it, "inputPosition")
        val _outputPosition = getColumnIndexOrThrow(it, "outputPosition")
        val _inputLanguage = getColumnIndexOrThrow(it, "inputLanguage")
        val _outPutLanguage = getColumnIndexOrThrow(it, "outPutLanguage")
        val _viewType = getColumnIndexOrThrow(it, "viewType")
        val _date = getColumnIndexOrThrow(it, "date")
        // Sized from the row count so the list does not grow while reading.
        val _result = ArrayList<ConversationEntity>(it.count)
        while (it.moveToNext()) {
          _result.add(ConversationEntity(it.getLong(_id), it.getString(_inputText), it.getString(_outputText), it.getString(_inputCode),
              it.getString(_outputCode), it.getInt(_inputPosition), it.getInt(_outputPosition), it.getString(_inputLanguage),
              it.getString(_outPutLanguage), it.getInt(_viewType), it.getString(_date)))
        }
        _result
      }

      // The shared statement is released only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    /**
     * Returns an empty list, so no type converters are registered for this DAO.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
