/*
 * Implements DictionaryDao over Room with one prepared insert and two reads of the same
 * newest-first query, both mapped to entities by readAll. getAllData runs the query once and
 * releases its statement right away. getAllLiveData keeps its statement for a flow that re-queries
 * whenever dictionary_data changes.
 */
package com.branetor.apps.data.localDb.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for dictionary_data: insert-or-replace keyed on id, reads newest first as a list or a
 * flow.
 */
class DictionaryDao_Impl(private val __db: RoomDatabase) : DictionaryDao {
  private val __insertionAdapterOfDictionaryEntity = object : EntityInsertionAdapter<DictionaryEntity>(__db) {
    // nullif writes an id of 0 as NULL, leaving the key to the database, while any other id
    // replaces the row that holds it: id 0 adds a row, and id 5 overwrites row 5.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `dictionary_data` (`id`,`inputLanguage`,`inputText`,`adjective`,`pronunciation`,`synonyms`,`relatedWork`,`finalText`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: DictionaryEntity) {
      statement.bindLong(1, entity.id)
      // inputLanguage is an Int stored as a SQLite integer.
      statement.bindLong(2, entity.inputLanguage.toLong())
      statement.bindString(3, entity.inputText)
      statement.bindString(4, entity.adjective)
      statement.bindString(5, entity.pronunciation)
      statement.bindString(6, entity.synonyms)
      statement.bindString(7, entity.relatedWork)
      statement.bindString(8, entity.finalText)
      statement.bindString(9, entity.date)
    }
  }

  override suspend fun insert(dictionaryEntity: DictionaryEntity) {
    // Write transaction; endTransaction in finally undoes the insert if it throws before being
    // marked successful.
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDictionaryEntity.insert(dictionaryEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override suspend fun getAllData(): List<DictionaryEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary_data ORDER BY id DESC", 0)
    return CoroutinesRoom.execute(__db, false, Callable {
      // The statement is released in finally whether reading succeeds or throws, and readAll
      // closes the cursor.
      try {
        readAll(query(__db, _statement, false, null))
      } finally {
        _statement.release()
      }
    })
  }

  override fun getAllLiveData(): Flow<List<DictionaryEntity>> {
    // Kept for the flow's whole life, because each change re-runs this same query.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary_data ORDER BY id DESC", 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("dictionary_data"), object : Callable<List<DictionaryEntity>> {
      override fun call(): List<DictionaryEntity> = readAll(query(__db, _statement, false, null))

      // Released only once the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Shared by both reads. use closes the cursor on return or exception, and columns are looked up
   * by name, so a missing one throws.
   */
  private fun readAll(_cursor: Cursor): List<DictionaryEntity> = _cursor.use {
    val _id = getColumnIndexOrThrow(it, "id")
    val _inputLanguage = getColumnIndexOrThrow(it, "inputLanguage")
    val _inputText = getColumnIndexOrThrow(it, "inputText")
    val _adjective = getColumnIndexOrThrow(it, "adjective")
    val _pronunciation = getColumnIndexOrThrow(it, "pronunciation")
    val _synonyms = getColumnIndexOrThrow(it, "synonyms")
    val _relatedWork = getColumnIndexOrThrow(it, "relatedWork")
    val _finalText = getColumnIndexOrThrow(it, "finalText")
    val _date = getColumnIndexOrThrow(it, "date")
    // Preallocated to the row count; an empty table gives an empty list.
    val _result = ArrayList<DictionaryEntity>(it.count)
    while (it.moveToNext()) {
      _result.add(DictionaryEntity(it.getLong(_id), it.getInt(_inputLanguage), it.getString(_inputText), it.getString(_adjective),
          it.getString(_pronunciation), it.getString(_synonyms), it.getString(_relatedWork), it.getString(_finalText),
          it.getString(_date)))
    }
    _result
  }

  companion object {
    /**
     * Returns an empty list, so no type converters are registered for this DAO.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
