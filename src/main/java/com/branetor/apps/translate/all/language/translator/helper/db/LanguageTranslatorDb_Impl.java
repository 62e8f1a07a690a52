/*
 * Implements LanguageTranslatorDb as a Room database with a single table, translate_data, at
 * schema version 3. createOpenHelper supplies a RoomOpenHelper delegate that creates or drops that
 * table and validates its seven columns on open. On open, the delegate stores the database and
 * starts invalidation tracking before user callbacks run, and the configured factory wraps the
 * delegate into the helper. translateDataDao lazily builds one TranslateDaoImpl per database and
 * shares it across threads, while clearAllTables empties the table in a transaction before
 * compacting the file.
 */
package com.branetor.apps.translate.all.language.translator.helper.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.dao.TranslateDao;
import app.data.dao.TranslateDaoImpl;

public final class LanguageTranslatorDb_Impl extends LanguageTranslatorDb {
    /**
     * Null until translateDataDao() first runs; volatile so the unlocked read in that method sees
     * a fully built DAO.
     */
    public volatile TranslateDao _translateDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 3 with the file's stored version. The first hash string
        // after the delegate must equal the one createAllTables stores in room_master_table,
        // because the two are compared on open.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL with no default, so an insert must give all six non-id
                // values. AUTOINCREMENT means a deleted id is never handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `selected` INTEGER NOT NULL, `favorite_history` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at a fixed id keeps a single hash row even if this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61aa35e074b3279237038208821aeb34')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `translate_data`");
                final List<? extends RoomDatabase.Callback> callbacks = LanguageTranslatorDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Only a null check per callback, so a null entry throws
                        // NullPointerException after the table has already been dropped.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> callbacks = LanguageTranslatorDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // No callback method is called at creation, and a null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and tracking is set up on it before the callback loop, so
                // each onOpen callback sees a database that is already tracked.
                LanguageTranslatorDb_Impl.this.mDatabase = _db;
                LanguageTranslatorDb_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> callbacks = LanguageTranslatorDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS content-sync triggers are removed before any migration step alters tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the stored schema against the expected one.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected translate_data schema, sized for its 7 columns. id has
                // primary-key position 1, and the other six have 0. Names such as favorite_history
                // must match the CREATE statement exactly, or every open fails validation.
                final HashMap<String, TableInfo.Column> _columnsTranslateData = new HashMap<String, TableInfo.Column>(7);
                _columnsTranslateData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTranslateData.put("inputLang", new TableInfo.Column("inputLang", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("outputLang", new TableInfo.Column("outputLang", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("inputText", new TableInfo.Column("inputText", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("outputText", new TableInfo.Column("outputText", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                _columnsTranslateData.put("favorite_history", new TableInfo.Column("favorite_history", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslateData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslateData = new TableInfo("translate_data", _columnsTranslateData, _foreignKeysTranslateData, _indicesTranslateData);
                // TableInfo.read reads the live table. A difference in columns, foreign keys or
                // indices returns a failed result with both schemas in the message.
                final TableInfo _existingTranslateData = TableInfo.read(_db, "translate_data");
                if (!_infoTranslateData.equals(_existingTranslateData)) {
                    return new RoomOpenHelper.ValidationResult(false, "translate_data(com.branetor.apps.translate.all.language.translator.helper.model.History).\n"
                            + " Expected:\n" + _infoTranslateData + "\n"
                            + " Found:\n" + _existingTranslateData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "61aa35e074b3279237038208821aeb34", "347b45dc5c6392be18d478b01168ef82");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A null context is refused before any SQLite configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        // The configuration's factory builds the helper around the RoomOpenHelper, routing create,
        // upgrade and open events to the delegate.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room's abstract clearAllTables, as its generator writes it.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. It removes rows but keeps the AUTOINCREMENT
            // counter, so if the highest id was 12, the next insert still gets 13.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `translate_data`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws. The transaction ends, rolling back unless it was
            // marked successful, and the WAL is then checkpointed into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only translate_data is tracked, and its name must match the one in createAllTables for
        // observers to be told of changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate_data");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // TranslateDao maps to an empty list, so it needs no type converter.
        _typeConvertersMap.put(TranslateDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TranslateDao translateDataDao() {
        // Double-checked locking: the second null test inside the lock keeps two racing threads
        // from each creating a TranslateDaoImpl.
        if (_translateDao != null) {
            return _translateDao;
        } else {
            synchronized(this) {
                if(_translateDao == null) {
                    _translateDao = new TranslateDaoImpl(this);
                }
                return _translateDao;
            }
        }
    }
}
