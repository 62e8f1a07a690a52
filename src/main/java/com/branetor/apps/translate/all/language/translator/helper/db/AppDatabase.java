/*
 * Declares a Room database whose two abstract accessors return the AppDatabase2 and
 * ConversationDao data access objects.
 */
package com.branetor.apps.translate.all.language.translator.helper.db;

import androidx.room.RoomDatabase;

import app.data.dao.AppDatabase2;
import app.data.dao.ConversationDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDatabase2 translationDao();

    public abstract ConversationDao conversationDao();
}
