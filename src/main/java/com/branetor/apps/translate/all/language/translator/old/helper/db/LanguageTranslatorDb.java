package com.branetor.apps.translate.all.language.translator.old.helper.db;

import dao.TranslateDataDao;

import room.RoomDatabase;

/**
 * Room database with a single DAO for translate data.
 */
public abstract class LanguageTranslatorDb extends RoomDatabase {
	public abstract TranslateDataDao getTranslateDataDao();
	/**
	 * Shared instance holder. Starts null and is never assigned in this class.
	 */
	public static LanguageTranslatorDb INSTANCE = null;
}
