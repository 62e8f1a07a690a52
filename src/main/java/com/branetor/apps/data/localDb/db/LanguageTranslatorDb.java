package com.branetor.apps.data.localDb.db;

import androidx.room.RoomDatabase;

import com.branetor.apps.data.localDb.dao.HistoryDao;

/**
 * Declares the history DAO, through which callers reach the translate_data table.
 */
public abstract class LanguageTranslatorDb extends RoomDatabase {

    public abstract HistoryDao historyDao();
}
