/*
 * Abstract Room database exposing just a TranslationDao; @Keep stops shrinking from removing it.
 */
package com.branetor.apps.data.localDb.db;

import dao.TranslationDao;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

@Keep
public abstract class AppDatabase extends RoomDatabase {
    public abstract TranslationDao translationDao();
}
