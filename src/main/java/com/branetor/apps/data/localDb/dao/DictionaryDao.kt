/*
 * Room access to dictionary_data: an insert that replaces a row with the same id, and one
 * newest-first query, read once as a list or as a flow that emits again on change.
 */
package com.branetor.apps.data.localDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Dictionary look-ups (dictionary_data), newest first.
 */
@Dao
interface DictionaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dictionaryEntity: DictionaryEntity)

    @Query("SELECT * FROM dictionary_data ORDER BY id DESC")
    suspend fun getAllData(): List<DictionaryEntity>

    @Query("SELECT * FROM dictionary_data ORDER BY id DESC")
    fun getAllLiveData(): Flow<List<DictionaryEntity>>
}
