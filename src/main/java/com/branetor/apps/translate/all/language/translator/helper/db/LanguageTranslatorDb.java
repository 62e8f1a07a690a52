/*
 * Declares a Room database with a TranslateDao accessor and a public static INSTANCE reference of
 * its own type.
 */
package com.branetor.apps.translate.all.language.translator.helper.db;

import androidx.room.RoomDatabase;

import app.data.dao.TranslateDao;

public abstract class LanguageTranslatorDb extends RoomDatabase {
    public static LanguageTranslatorDb INSTANCE;
    public abstract TranslateDao translateDataDao();
}
