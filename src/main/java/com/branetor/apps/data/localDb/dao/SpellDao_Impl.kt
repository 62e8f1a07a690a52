/*
 * Implements SpellDao with Room: insertSpelling writes through a prepared adapter inside a
 * transaction, and both reads run the same select and map rows with readAll. One Converters
 * instance turns the output list into the correctText string on write and back into a list on
 * read.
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
import com.branetor.apps.core.utills.Converters
import com.branetor.apps.data.localDb.entity.SpellEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for spelling_data: the suggestions list is stored as JSON through Converters; reads
 * come newest first.
 */
class SpellDao_Impl(private val __db: RoomDatabase) : SpellDao {
  private val __converters = Converters()

  /**
   * An id of 0 binds NULL through nullif, and an existing id has its row replaced. The entity
   * fields go to differently named columns: inputText is written to incorrectText and output to
   * correctText.
   */
  private val __insertionAdapterOfSpellEntity = object : EntityInsertionAdapter<SpellEntity>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `spelling_data` (`id`,`incorrectText`,`correctText`,`date`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SpellEntity) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.inputText)
      statement.bindString(3, __converters.fromStringList(entity.output))
      statement.bindString(4, entity.date)
    }
  }

  override suspend fun insertSpelling(spellEntity: SpellEntity) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSpellEntity.insert(spellEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * The query is released in finally after its single read.
   */
  override suspend fun getAllData(): List<SpellEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM spelling_data ORDER BY id DESC", 0)
    return CoroutinesRoom.execute(__db, false, Callable {
      try {
        readAll(query(__db, _statement, false, null))
      } finally {
        _statement.release()
      }
    })
  }

  /**
   * Room re-runs call whenever spelling_data changes, so the query stays acquired until the
   * callable is finalized.
   */
  override fun getAllLiveData(): Flow<List<SpellEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM spelling_data ORDER BY id DESC", 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("spelling_data"), object : Callable<List<SpellEntity>> {
      override fun call(): List<SpellEntity> = readAll(query(__db, _statement, false, null))

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Column indices are resolved once by name. Each row's correctText is passed through
   * toStringList, and use closes the cursor on success or failure.
   */
  private fun readAll(_cursor: Cursor): List<SpellEntity> = _cursor.use {
    val _id = getColumnIndexOrThrow(it, "id")
    val _inputText = getColumnIndexOrThrow(it, "incorrectText")
    val _output = getColumnIndexOrThrow(it, "correctText")
    val _date = getColumnIndexOrThrow(it, "date")
    val _result = ArrayList<SpellEntity>(it.count)
    while (it.moveToNext()) {
      _result.add(SpellEntity(it.getLong(_id), it.getString(_inputText), __converters.toStringList(it.getString(_output)),
          it.getString(_date)))
    }
    _result
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
