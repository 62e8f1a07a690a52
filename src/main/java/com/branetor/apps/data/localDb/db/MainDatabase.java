/*
 * Room database holding five entity tables, with a getter for each of five DAOs; Room creates the
 * implementing subclass and the DAO implementations, and Converters supplies mappings for column
 * types Room cannot store directly.
 */
package com.branetor.apps.data.localDb.db;

import com.branetor.apps.data.localDb.dao.ConversationDao;
import com.branetor.apps.data.localDb.dao.DictionaryDao;
import com.branetor.apps.data.localDb.dao.HistoryDao;
import com.branetor.apps.data.localDb.dao.TranslationDao;

import androidx.annotation.Keep;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.branetor.apps.core.utills.Converters;
import com.branetor.apps.data.localDb.entity.ConversationEntity;
import com.branetor.apps.data.localDb.entity.DictionaryEntity;
import com.branetor.apps.data.localDb.entity.HistoryEntity;
import com.branetor.apps.data.localDb.entity.SpellEntity;
import com.branetor.apps.data.localDb.entity.TranslationEntity;

import com.branetor.apps.data.localDb.dao.SpellDao;

/**
 * Schema version 1 with no exported schema file; changing any entity needs a version bump and a
 * migration, or Room fails when it opens an existing database.
 */
@Keep
@Database(entities = {TranslationEntity.class, ConversationEntity.class, HistoryEntity.class, DictionaryEntity.class, SpellEntity.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class MainDatabase extends RoomDatabase {
    public abstract ConversationDao conversationDao();

    public abstract DictionaryDao dictionaryDao();

    public abstract HistoryDao historyDao();

    public abstract SpellDao spellDao();

    public abstract TranslationDao translationDao();
}
