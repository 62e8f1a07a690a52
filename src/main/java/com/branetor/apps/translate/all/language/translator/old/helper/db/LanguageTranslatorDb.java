/*
 * Abstract Room database exposing the translate-data DAO, with a static INSTANCE field for holding
 * one shared database.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.db;

import app.data.dao.TranslateDao;

import androidx.room.RoomDatabase;

public abstract class LanguageTranslatorDb extends RoomDatabase {
	public abstract TranslateDao getTranslateDataDao();
	public static LanguageTranslatorDb INSTANCE = null;
}
