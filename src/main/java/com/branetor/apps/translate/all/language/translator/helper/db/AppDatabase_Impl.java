/*
 * Implements AppDatabase as a Room database over two tables, Translation and conversation, at
 * schema version 3. createOpenHelper builds a RoomOpenHelper delegate that creates or drops the
 * tables and checks the on-disk schema against the expected columns. On open, the delegate stores
 * the database and starts invalidation tracking before user callbacks run, and the configured
 * factory wraps the delegate into the helper Room uses. Each DAO accessor builds one
 * implementation lazily per database instance and shares it across threads, while clearAllTables
 * empties both tables in one transaction and then compacts the file. No auto-migrations, migration
 * specs or type converters are declared.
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

import app.data.dao.AppDatabase2;
import app.data.dao.AppDatabaseImpl;
import app.data.dao.ConversationDao;
import app.data.dao.ConversationDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, null until conversationDao() first runs; volatile so a thread that reads it
     * non-null outside the lock also sees the fully constructed object.
     */
    public volatile ConversationDao _conversationDao;

    /**
     * Same lazy, volatile cache for translationDao(); it holds an AppDatabaseImpl once created.
     */
    public volatile AppDatabase2 _appDatabase2;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 3 with the file's stored version to choose between
        // create, migrate or plain open. The first string after the delegate must equal the hash
        // that createAllTables writes into room_master_table, because the stored hash is checked
        // against it when the database opens.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a repeated call harmless. Every column is NOT NULL with no
                // default, so an insert must supply all ten non-id values. AUTOINCREMENT means
                // SQLite never hands out a deleted id again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `fromCountryCode` TEXT NOT NULL, `toCountryCode` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `time` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLeftTextInput` TEXT NOT NULL, `fromLeftTextOutput` TEXT NOT NULL, `toRightTextInput` TEXT NOT NULL, `toRightTextOutput` TEXT NOT NULL, `time` TEXT NOT NULL, `leftCountryFlag` INTEGER NOT NULL, `leftCountryFlagOutput` INTEGER NOT NULL, `leftCountryCodeInput` TEXT NOT NULL, `leftCountryCodeOutput` TEXT NOT NULL, `rightCountryCodInput` TEXT NOT NULL, `rightCountryCodeOutput` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                // room_master_table holds the identity hash, and INSERT OR REPLACE at a fixed id
                // keeps it to one row, so recreating the schema overwrites the hash instead of
                // adding a second row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1402458519562068cbd5da1ae26556da')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets a partly created schema be dropped without error;
                // room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Translation`");
                _db.execSQL("DROP TABLE IF EXISTS `conversation`");
                final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Each registered callback entry is only null-checked here, so a null
                        // entry throws NullPointerException after both tables are already gone.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // As in dropAllTables, a null callback entry throws NullPointerException,
                        // and no callback method is invoked at creation.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The order matters: the database reference is stored and tracking is set up on
                // this connection before the callback loop, so every onOpen callback sees a
                // database that is already tracked.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Unlike onCreate and dropAllTables, this loop calls each callback's
                        // onOpen, in registration order, with the same database.
                        callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS content-sync triggers are removed before any migration step alters
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the stored schema against the expected one.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected Translation schema, with the map sized for its 11 columns.
                // Each Column takes a name, a declared type, a not-null flag and a primary-key
                // position. id has position 1 as the only key column, and every other column has
                // 0, meaning it is not part of the key. Names and types must match createAllTables
                // exactly.
                final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(11);
                _columnsTranslation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTranslation.put("fromText", new TableInfo.Column("fromText", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("toText", new TableInfo.Column("toText", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("fromCountryCode", new TableInfo.Column("fromCountryCode", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("toCountryCode", new TableInfo.Column("toCountryCode", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isLeftSound", new TableInfo.Column("isLeftSound", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isRightSound", new TableInfo.Column("isRightSound", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslation = new TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                // TableInfo.read inspects the live table. Any difference in columns, foreign keys
                // or indices fails validation, and the message prints both the expected and the
                // found schema.
                final TableInfo _existingTranslation = TableInfo.read(_db, "Translation");
                // Returning early means a Translation mismatch is reported alone; conversation is
                // checked only once Translation matches.
                if (!_infoTranslation.equals(_existingTranslation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Translation(com.branetor.apps.translate.all.language.translator.helper.entity.Translation).\n"
                            + " Expected:\n" + _infoTranslation + "\n"
                            + " Found:\n" + _existingTranslation);
                }
                // The same check for conversation, sized for its 17 columns. Names such as
                // rightCountryCodInput must be spelled exactly as in the CREATE statement, or
                // validation fails on every open.
                final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(17);
                _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConversation.put("fromLeftTextInput", new TableInfo.Column("fromLeftTextInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("fromLeftTextOutput", new TableInfo.Column("fromLeftTextOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("toRightTextInput", new TableInfo.Column("toRightTextInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("toRightTextOutput", new TableInfo.Column("toRightTextOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                _columnsConversation.put("leftCountryFlag", new TableInfo.Column("leftCountryFlag", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("leftCountryFlagOutput", new TableInfo.Column("leftCountryFlagOutput", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("leftCountryCodeInput", new TableInfo.Column("leftCountryCodeInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("leftCountryCodeOutput", new TableInfo.Column("leftCountryCodeOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("rightCountryCodInput", new TableInfo.Column("rightCountryCodInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("rightCountryCodeOutput", new TableInfo.Column("rightCountryCodeOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isLeftSound", new TableInfo.Column("isLeftSound", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isRightSound", new TableInfo.Column("isRightSound", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
                final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
                if (!_infoConversation.equals(_existingConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversation(com.branetor.apps.translate.all.language.translator.helper.entity.Conversation).\n"
                            + " Expected:\n" + _infoConversation + "\n"
                            + " Found:\n" + _existingConversation);
                }
                // Reached only when both tables match, and a valid result lets the open go ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1402458519562068cbd5da1ae26556da", "93cdbabe4a45adc3e0fae2ae76d8495f");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A null context is rejected before the SQLite configuration is built; the name is passed
        // through unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        // The factory from the Room configuration creates the actual helper with the
        // RoomOpenHelper above as its callback, so create, upgrade and open events reach the
        // delegate methods.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room's abstract clearAllTables, as its generator writes it.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM below are blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so the tables are emptied only if both succeed.
            // DELETE keeps the AUTOINCREMENT counters: if a table's highest id was 50, the next
            // insert after clearing gets 51, not 1.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Translation`");
            _db.execSQL("DELETE FROM `conversation`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws. The transaction ends and is rolled back unless it
            // was marked successful.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main database file. The cursor
            // is closed at once, since only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because no table has an FTS shadow table and no view depends on
        // these tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracked names must match the table names used in createAllTables, so that observers
        // are told when those tables change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Translation", "conversation");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this returns an empty list whatever spec map is
        // passed.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set, so no AutoMigrationSpec class has to be supplied when building this
        // database.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, so neither DAO needs a type converter to be supplied.
        _typeConvertersMap.put(AppDatabase2.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked locking. The unlocked read serves the common case, and the second null
        // check inside the lock stops two threads that both saw null from building two
        // ConversationDaoImpl objects.
        if (_conversationDao != null) {
            return _conversationDao;
        } else {
            synchronized(this) {
                if(_conversationDao == null) {
                    _conversationDao = new ConversationDaoImpl(this);
                }
                return _conversationDao;
            }
        }
    }

    @Override
    public AppDatabase2 translationDao() {
        // The same pattern for translationDao: one AppDatabaseImpl per database instance, created
        // on the first call and returned on every later call.
        if (_appDatabase2 != null) {
            return _appDatabase2;
        } else {
            synchronized(this) {
                if(_appDatabase2 == null) {
                    _appDatabase2 = new AppDatabaseImpl(this);
                }
                return _appDatabase2;
            }
        }
    }
}
