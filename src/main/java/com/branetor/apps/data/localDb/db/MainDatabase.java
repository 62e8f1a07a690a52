package com.branetor.apps.data.localDb.db;

import dao.ConversationDao;
import dao.DictionaryDao;
import dao.HistoryDao;
import dao.TranslationDao;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

import com.branetor.apps.data.localDb.dao.SpellDao;

/**
 * Main database holding conversation, dictionary, history, spell and translation tables.
 */
@Keep
public abstract class MainDatabase extends RoomDatabase {
    public abstract ConversationDao conversationDao();

    public abstract DictionaryDao dictionaryDao();

    public abstract HistoryDao historyDao();

    public abstract SpellDao spellDao();

    public abstract TranslationDao translationDao();
}
