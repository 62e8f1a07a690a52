/*
 * Runs the HistoryDao operations against translate_data through Room. Writes go through a prepared
 * insert adapter or a shared delete statement, each wrapped in a transaction on Room's write path.
 * Reads acquire a RoomSQLiteQuery and hand the cursor to readAll, which maps rows to
 * HistoryEntity. The one-shot read releases its query after one use, while the flow keeps its
 * query for every re-run until the callable is finalized.
 */
package com.branetor.apps.data.localDb.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.branetor.apps.data.localDb.entity.HistoryEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for translate_data in MainDatabase: insert-or-replace keyed on id (0 makes a new id),
 * reads newest first, delete by id.
 */
class HistoryDao_MainDatabase_Impl(private val __db: RoomDatabase) : HistoryDao {
  /**
   * INSERT OR REPLACE with nullif(?, 0): an entity whose id is 0 binds NULL for id, while a
   * nonzero id that already exists has its whole row replaced by the new values.
   */
  private val __insertionAdapterOfHistoryEntity = object : EntityInsertionAdapter<HistoryEntity>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `translate_data` (`id`,`inputLang`,`outputLang`,`inputText`,`outputText`,`selected`,`date`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    // Binds the eight columns in the order the query lists them. The two booleans are stored as 1
    // or 0, so selected = true becomes 1, and readAll turns any nonzero value back into true.
    override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindString(2, entity.inputLang)
      statement.bindString(3, entity.outputLang)
      statement.bindString(4, entity.inputText)
      statement.bindString(5, entity.outputText)
      statement.bindLong(6, if (entity.selected) 1L else 0L)
      statement.bindString(7, entity.date)
      statement.bindLong(8, if (entity.favorite) 1L else 0L)
    }
  }

  /**
   * Reusable delete statement; deleteById releases it after each use so later calls can acquire it
   * again.
   */
  private val __preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM translate_data WHERE id = ?"
  }

  override suspend fun insert(historyEntity: HistoryEntity) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfHistoryEntity.insert(historyEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Deleting an id that has no row changes nothing and raises no error; the affected-row count
   * from executeUpdateDelete is discarded.
   */
  override suspend fun deleteById(id: Int) {
    CoroutinesRoom.execute(__db, true, Callable {
      val _stmt = __preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, id.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    })
  }

  override suspend fun getAllData(): List<HistoryEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM translate_data ORDER BY id DESC", 0)
    return CoroutinesRoom.execute(__db, false, Callable {
      try {
        readAll(query(__db, _statement, false, null))
      } finally {
        _statement.release()
      }
    })
  }

  override fun getAllLiveData(): Flow<List<HistoryEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM translate_data ORDER BY id DESC", 0)
    // The flow re-runs call whenever Room reports translate_data as changed, so the query is
    // released in finalize rather than after the first read.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("translate_data"), object : Callable<List<HistoryEntity>> {
      override fun call(): List<HistoryEntity> = readAll(query(__db, _statement, false, null))

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Looks up each column index once by name, and a missing column makes it throw before any row is
   * read. Rows are then read in cursor order; use closes the cursor even if a read throws, and an
   * empty table yields an empty list.
   */
  private fun readAll(_cursor: Cursor): List<HistoryEntity> = _cursor.use {
    val _id = getColumnIndexOrThrow(it, "id")
    val _inputLang = getColumnIndexOrThrow(it, "inputLang")
    val _outputLang = getColumnIndexOrThrow(it, "outputLang")
    val _inputText = getColumnIndexOrThrow(it, "inputText")
    val _outputText = getColumnIndexOrThrow(it, "outputText")
    val _selected = getColumnIndexOrThrow(it, "selected")
    val _date = getColumnIndexOrThrow(it, "date")
    val _favorite = getColumnIndexOrThrow(it, "isFavorite")
    val _result = ArrayList<HistoryEntity>(it.count)
    while (it.moveToNext()) {
      _result.add(HistoryEntity(it.getInt(_id), it.getString(_inputLang), it.getString(_outputLang), it.getString(_inputText),
          it.getString(_outputText), it.getInt(_selected) != 0, it.getString(_date), it.getInt(_favorite) != 0))
    }
    _result
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
