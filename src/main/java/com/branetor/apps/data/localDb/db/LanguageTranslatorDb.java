package com.branetor.apps.data.localDb.db;

import androidx.room.RoomDatabase;

/**
 * Declares no DAOs, so callers can reach no tables through it.
 */
public abstract class LanguageTranslatorDb extends RoomDatabase {

}
