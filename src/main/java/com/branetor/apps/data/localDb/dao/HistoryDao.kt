/*
 * Declares the Room contract for translate_data, which HistoryDao_MainDatabase_Impl implements.
 * Both reads run one query: getAllData runs it once, and getAllLiveData runs it as a flow that
 * emits again after the table changes.
 */
package com.branetor.apps.data.localDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branetor.apps.data.localDb.entity.HistoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Text translation history (translate_data), newest first.
 */
@Dao
interface HistoryDao {
    /**
     * REPLACE means an entity whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyEntity: HistoryEntity)

    @Query("SELECT * FROM translate_data ORDER BY id DESC")
    suspend fun getAllData(): List<HistoryEntity>

    @Query("SELECT * FROM translate_data ORDER BY id DESC")
    fun getAllLiveData(): Flow<List<HistoryEntity>>

    @Query("DELETE FROM translate_data WHERE id = :id")
    suspend fun deleteById(id: Int)
}
