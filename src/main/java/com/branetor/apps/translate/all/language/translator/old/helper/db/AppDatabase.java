package com.branetor.apps.translate.all.language.translator.old.helper.db;

import dao.ConversationDao;
import dao.TranslationDao;

import room.RoomDatabase;

/**
 * Room database exposing the translation and conversation DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
	public abstract TranslationDao getTranslationDao();

	public abstract ConversationDao getConversationDao();
}
