/*
 * Declares the Room contract for spelling_data: a one-shot read and an observable read of all rows
 * ordered by id descending, and an insert that replaces any row with the same id.
 */
package com.branetor.apps.data.localDb.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.branetor.apps.data.localDb.entity.SpellEntity

import kotlinx.coroutines.flow.Flow

@Keep
@Dao
interface SpellDao {
    @Query("SELECT * FROM spelling_data ORDER BY id DESC")
    suspend fun getAllData(): List<SpellEntity>

    @Query("SELECT * FROM spelling_data ORDER BY id DESC")
    fun getAllLiveData(): Flow<List<SpellEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpelling(spellEntity: SpellEntity)
}
