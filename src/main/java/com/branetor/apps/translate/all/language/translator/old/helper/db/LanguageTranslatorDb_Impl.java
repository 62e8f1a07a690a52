/*
 * Concrete Room database behind LanguageTranslatorDb, tracking the single "translate_data" table.
 * It builds the open helper and clears tables through OpenHelperDelegate, built with the same
 * arguments in both places, and creates the DAO lazily, once.
 */
package com.branetor.apps.translate.all.language.translator.old.helper.db;

import android.content.Context;

import dbdelegates.OpenHelperDelegate;

import app.data.dao.TranslateDao;
import app.data.dao.TranslateDaoImpl;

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

public final class LanguageTranslatorDb_Impl extends LanguageTranslatorDb {
	public volatile TranslateDao _translateDataDao;

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper (DatabaseConfiguration config) {
		// RoomOpenHelper compares these identity and legacy hashes with the schema stored on disk
		// when opening; a schema change needs new values.
		RoomOpenHelper _openCallback = new RoomOpenHelper(config , new OpenHelperDelegate(this , 3 , 2) ,
				"61aa35e074b3279237038208821aeb34" , "347b45dc5c6392be18d478b01168ef82");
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
		// Throws on the main thread unless main-thread queries were allowed.
		super.assertNotMainThread();
		try {
			super.beginTransaction();
			// Runs inside the transaction, so a failure leaves every table untouched once
			// endTransaction rolls back.
			new OpenHelperDelegate(this , 3 , 2).clearAllTables(super.getOpenHelper().getWritableDatabase());
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
		}
	}

	@Override
	public final InvalidationTracker createInvalidationTracker () {
		HashMap _0 = new HashMap(0);
		HashMap _1 = new HashMap(0);
		// The empty maps mean there are no shadow tables or views; the name must match the table
		// exactly.
		return new InvalidationTracker(this , _0 , _1 , "translate_data");
	}

	@Override
	public final Map getRequiredTypeConverters () {
		HashMap map = new HashMap();
		map.put(TranslateDao.class , Collections.emptyList());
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
	public final TranslateDao getTranslateDataDao () {
		// The volatile read returns without locking once the DAO exists; the second check under
		// the lock keeps to a single instance when two threads race.
		if (this._translateDataDao != null) {
			return this._translateDataDao;
		} else {
			synchronized(this) {
				if (this._translateDataDao == null) {
					this._translateDataDao = new TranslateDaoImpl(this);
				}

				return this._translateDataDao;
			}
		}
	}
}
