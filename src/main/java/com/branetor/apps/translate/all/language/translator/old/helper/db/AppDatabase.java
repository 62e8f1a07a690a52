/*
 * Abstract Room database that hands out two DAOs, one for translations and one for conversation
 * entries.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.db;

import app.data.dao.ConversationDao;
import app.data.dao.AppDatabase2;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
	public abstract AppDatabase2 getTranslationDao();

	public abstract ConversationDao getConversationDao();
}
