/*
 * Declares Room access to the Translation table: a replacing insert and a read that emits a fresh
 * list after each change to the table. TranslationDao_MainDatabase_Impl provides the bodies.
 */
package com.branetor.apps.data.localDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branetor.apps.data.localDb.entity.TranslationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Interpreter translations (Translation), newest first.
 */
@Dao
interface TranslationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(translationEntity: TranslationEntity)

    @Query("SELECT * FROM Translation ORDER BY id DESC")
    fun getAllData(): Flow<List<TranslationEntity>>
}
