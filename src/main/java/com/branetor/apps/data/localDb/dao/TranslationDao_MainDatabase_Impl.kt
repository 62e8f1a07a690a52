/*
 * Implements TranslationDao through Room. insert binds an entity into an INSERT OR REPLACE
 * statement inside a write transaction. getAllData returns a flow that re-queries Translation
 * whenever Room sees that table change, mapping each cursor row back into a TranslationEntity. The
 * flow's query object is held for as long as the callable lives and freed in finalize.
 */
package com.branetor.apps.data.localDb.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.branetor.apps.data.localDb.entity.TranslationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for Translation in MainDatabase: insert-or-replace (id 0 makes a new id), a flow of all
 * rows newest first.
 */
class TranslationDao_MainDatabase_Impl(private val __db: RoomDatabase) : TranslationDao {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, while a nonzero id matching an existing row causes
   * that row to be replaced with all eleven new values.
   */
  private val __insertionAdapterOfTranslationEntity = object : EntityInsertionAdapter<TranslationEntity>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Translation` (`id`,`fromText`,`toText`,`fromCountryCode`,`toCountryCode`,`isLeft`,`isRight`,`isSelected`,`isLeftSound`,`isRightSound`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    // Binds in the column order of the query. The five flags are stored as 1 or 0, so isLeft =
    // true and isRight = false become 1 and 0.
    override fun bind(statement: SupportSQLiteStatement, entity: TranslationEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindString(2, entity.fromText)
      statement.bindString(3, entity.toText)
      statement.bindString(4, entity.fromCountryCode)
      statement.bindString(5, entity.toCountryCode)
      statement.bindLong(6, if (entity.isLeft) 1L else 0L)
      statement.bindLong(7, if (entity.isRight) 1L else 0L)
      statement.bindLong(8, if (entity.isSelected) 1L else 0L)
      statement.bindLong(9, if (entity.isLeftSound) 1L else 0L)
      statement.bindLong(10, if (entity.isRightSound) 1L else 0L)
      statement.bindString(11, entity.time)
    }
  }

  /**
   * Begins, marks successful and ends a transaction, so a failing insert leaves the table
   * unchanged.
   */
  override suspend fun insert(translationEntity: TranslationEntity) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTranslationEntity.insert(translationEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override fun getAllData(): Flow<List<TranslationEntity>> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Translation ORDER BY id DESC", 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Translation"), object : Callable<List<TranslationEntity>> {
      // Resolves every column index by name once per run, then converts each row. Any nonzero flag
      // reads as true, and use closes the cursor even when a read throws.
      override fun call(): List<TranslationEntity> = query(__db, _statement, false, null).use {
        val _id = getColumnIndexOrThrow(it, "id")
        val _fromText = getColumnIndexOrThrow(it, "fromText")
        val _toText = getColumnIndexOrThrow(it, "toText")
        val _fromCountryCode = getColumnIndexOrThrow(it, "fromCountryCode")
        val _toCountryCode = getColumnIndexOrThrow(it, "toCountryCode")
        val _isLeft = getColumnIndexOrThrow(it, "isLeft")
        val _isRight = getColumnIndexOrThrow(it, "isRight")
        val _isSelected = getColumnIndexOrThrow(it, "isSelected")
        val _isLeftSound = getColumnIndexOrThrow(it, "isLeftSound")
        val _isRightSound = getColumnIndexOrThrow(it, "isRightSound")
        val _time = getColumnIndexOrThrow(it, "time")
        val _result = ArrayList<TranslationEntity>(it.count)
        while (it.moveToNext()) {
          _result.add(TranslationEntity(it.getInt(_id), it.getString(_fromText), it.getString(_toText), it.getString(_fromCountryCode),
              it.getString(_toCountryCode), it.getInt(_isLeft) != 0, it.getInt(_isRight) != 0, it.getInt(_isSelected) != 0,
              it.getInt(_isLeftSound) != 0, it.getInt(_isRightSound) != 0, it.getString(_time)))
        }
        _result
      }

      // Released here, not after call, because the flow calls call again after each table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
