/*
 * Passes the spelling DAO's live stream and its insert straight through, with one instance per
 * Hilt singleton component.
 */
package com.branetor.apps.domain.repository

import com.branetor.apps.data.localDb.dao.SpellDao
import com.branetor.apps.data.localDb.entity.SpellEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The saved spell checks, kept in the database's spelling table.
 */
@Singleton
class SpellRepository @Inject constructor(val spellDao: SpellDao) {
    fun getAllLiveData(): Flow<List<SpellEntity>> = spellDao.getAllLiveData()

    /**
     * Suspends until the DAO's insert finishes.
     */
    suspend fun insertSpelling(spellEntity: SpellEntity) = spellDao.insertSpelling(spellEntity)
}
