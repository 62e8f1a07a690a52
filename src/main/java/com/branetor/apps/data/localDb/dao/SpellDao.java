package com.branetor.apps.data.localDb.dao;

import coroutine.ResumeCallback;

import androidx.annotation.Keep;

import com.branetor.apps.data.localDb.entity.SpellEntity;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Keep stops shrinking from removing or renaming the DAO used by the database.
 */
@Keep
public interface SpellDao {
    /**
     * Suspend-style call; the result arrives through the continuation.
     */
    Object getAllData(ResumeCallback<? super List<SpellEntity>> continuation);

    /**
     * Flow that emits the spell list again whenever the table changes.
     */
    Flow getAllLiveData();

    Object insertSpelling(SpellEntity spellEntity, ResumeCallback<? super Unit> continuation);
}
