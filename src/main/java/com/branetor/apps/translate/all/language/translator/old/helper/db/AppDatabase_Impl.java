/*
 * Concrete Room database behind AppDatabase: it builds the SQLite open helper, lists the
 * "Translation" and "conversation" tables for invalidation tracking, and creates each DAO lazily,
 * once. Schema creation, validation and table clearing are delegated to OpenHelperDelegate, which
 * is built with the same arguments in createOpenHelper and clearAllTables and must stay in step
 * between the two.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.db;

import android.content.Context;

import dbdelegates.OpenHelperDelegate;

import app.data.dao.ConversationDao;
import app.data.dao.ConversationDaoImpl;
import app.data.dao.AppDatabase2;
import app.data.dao.AppDatabaseImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
	public volatile AppDatabaseImpl _translationDao;

	public volatile ConversationDao _conversationDao;

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper (DatabaseConfiguration config) {
		// The two strings are the identity hash and legacy hash that RoomOpenHelper checks against
		// the schema stored on disk; they must change whenever the schema does.
		RoomOpenHelper _openCallback = new RoomOpenHelper(config , new OpenHelperDelegate(this , 3 , 1) ,
				"1402458519562068cbd5da1ae26556da" , "93cdbabe4a45adc3e0fae2ae76d8495f");
		Context context = config.context;
		SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context , config.name , _openCallback , false , false);
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}


	/** Opened by the schema delegate: the handle is kept and the invalidation tracker starts. */
	public final void onOpened (SupportSQLiteDatabase db) {
		this.mDatabase = db;
		internalInitInvalidationTracker(db);
	}

	@Override
	public final void clearAllTables () {
		// Throws when called on the main thread, unless the builder allowed main-thread queries.
		super.assertNotMainThread();
		try {
			super.beginTransaction();
			// Clearing runs inside one transaction, so either every table is emptied or, on
			// failure, none is.
			new OpenHelperDelegate(this , 3 , 1).clearAllTables(super.getOpenHelper().getWritableDatabase());
			super.setTransactionSuccessful();
		} finally {
			// Runs even when clearing throws; with no successful mark, the transaction is rolled
			// back.
			super.endTransaction();
		}
	}

	@Override
	public final InvalidationTracker createInvalidationTracker () {
		HashMap _0 = new HashMap(0);
		HashMap _1 = new HashMap(0);
		// Table names must match the schema exactly; the two empty maps mean there are no shadow
		// tables and no views.
		return new InvalidationTracker(this , _0 , _1 , "Translation" , "conversation");
	}

	@Override
	public final Map getRequiredTypeConverters () {
		HashMap map = new HashMap();
		// Each DAO maps to an empty list, so no type converters are required.
		map.put(AppDatabase2.class , Collections.emptyList());
		map.put(ConversationDao.class , Collections.emptyList());
		return map;
	}

	@Override
	public final Set getRequiredAutoMigrationSpecs () {
		return new HashSet();
	}

	@Override
	public final List getAutoMigrations (Map autoMigrationSpecsMap) {
		return Arrays.asList(new Migration[0]);
	}

	@Override
	public final AppDatabase2 getTranslationDao () {
		// Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and
		// the second check under the lock stops two threads from each building one.
		if (this._translationDao != null) {
			return this._translationDao;
		} else {
			synchronized(this) {
				if (this._translationDao == null) {
					this._translationDao = new AppDatabaseImpl(this);
				}

				return this._translationDao;
			}
		}
	}

	@Override
	public final ConversationDao getConversationDao () {
		if (this._conversationDao != null) {
			return this._conversationDao;
		} else {
			synchronized(this) {
				if (this._conversationDao == null) {
					this._conversationDao = new ConversationDaoImpl(this);
				}

				return this._conversationDao;
			}
		}
	}
}
