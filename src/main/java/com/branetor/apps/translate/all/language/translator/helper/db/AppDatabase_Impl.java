package com.branetor.apps.translate.all.language.translator.helper.db;

import android.content.Context;

import i2.g_2;
import i2.n_2;
import i2.s_2;
import i2.t_2;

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
    public volatile ConversationDao _conversationDao;

    public volatile AppDatabase2 _appDatabase2;

    @Override
    public m2.c_2 e(g_2 configuration) {
        final t_2 _openHelper = new t_2(configuration, new t_2.a_2(3) {
            // Creates all tables.
            @Override
            public void a(m2.b_2 _db) {
                // Every column here must match the expected column map in the schema check below,
                // or opening an existing file fails validation.
                _db.l("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `fromCountryCode` TEXT NOT NULL, `toCountryCode` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `time` TEXT NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLeftTextInput` TEXT NOT NULL, `fromLeftTextOutput` TEXT NOT NULL, `toRightTextInput` TEXT NOT NULL, `toRightTextOutput` TEXT NOT NULL, `time` TEXT NOT NULL, `leftCountryFlag` INTEGER NOT NULL, `leftCountryFlagOutput` INTEGER NOT NULL, `leftCountryCodeInput` TEXT NOT NULL, `leftCountryCodeOutput` TEXT NOT NULL, `rightCountryCodInput` TEXT NOT NULL, `rightCountryCodeOutput` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `date` TEXT NOT NULL)");
                // The master table stores the identity hash so a later open can tell whether the
                // on-disk schema matches this code.
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the single fixed slot for the hash; INSERT OR REPLACE keeps it one
                // row on re-create. This hash must equal the first hash passed to the open helper.
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1402458519562068cbd5da1ae26556da')");
            }

            // Drops all tables.
            @Override
            public void b(m2.b_2 _db) {
                // Both entity tables are dropped; the master table is kept, and the create step
                // overwrites its hash row.
                _db.l("DROP TABLE IF EXISTS `Translation`");
                _db.l("DROP TABLE IF EXISTS `conversation`");
                final List<s_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks only get a null check here; none is invoked on drop.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is created.
            @Override
            public void c(m2.b_2 _db) {
                final List<s_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // As with drop, callbacks are only checked for null on create, not
                        // invoked.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void d(m2.b_2 _db) {
                // The open database must be stored before the follow-up call and before callbacks
                // run, so that anything they trigger sees a live handle.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.l(_db);
                final List<s_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks run in list order, after internal setup, on every open.
                        callbacks.get(_i).a(_db);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void f(m2.b_2 _db) {
                // Runs before migration with the raw handle.
                k2.c_2.a(_db);
            }

            // Runs after a migration.
            @Override
            public void e(m2.b_2 _db) {
            }

            // Checks the stored schema against the expected one.
            @Override
            public t_2.b_2 g(m2.b_2 _db) {
                // Capacity 11 matches the eleven Translation columns. Only id is the primary key
                // (position 1); the other columns have position 0, are NOT NULL and have no
                // default.
                final HashMap<String, k2.d_2.a_2> _columnsTranslation = new HashMap<String, k2.d_2.a_2>(11);
                _columnsTranslation.put("id", new k2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTranslation.put("fromText", new k2.d_2.a_2("fromText", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("toText", new k2.d_2.a_2("toText", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("fromCountryCode", new k2.d_2.a_2("fromCountryCode", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("toCountryCode", new k2.d_2.a_2("toCountryCode", "TEXT", true, 0, null, 1));
                _columnsTranslation.put("isLeft", new k2.d_2.a_2("isLeft", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isRight", new k2.d_2.a_2("isRight", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isSelected", new k2.d_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isLeftSound", new k2.d_2.a_2("isLeftSound", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("isRightSound", new k2.d_2.a_2("isRightSound", "INTEGER", true, 0, null, 1));
                _columnsTranslation.put("time", new k2.d_2.a_2("time", "TEXT", true, 0, null, 1));
                final HashSet<k2.d_2.b_2> _foreignKeysTranslation = new HashSet<k2.d_2.b_2>(0);
                final HashSet<k2.d_2.d_3> _indicesTranslation = new HashSet<k2.d_2.d_3>(0);
                final k2.d_2 _infoTranslation = new k2.d_2("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                final k2.d_2 _existingTranslation = k2.d_2.a(_db, "Translation");
                // Any difference in columns, foreign keys or indices makes the check fail with
                // both layouts in the message; the conversation table is not checked then.
                if (!_infoTranslation.equals(_existingTranslation)) {
                    return new t_2.b_2(false, "Translation(com.branetor.apps.translate.all.language.translator.helper.entity.Translation).\n"
                            + " Expected:\n" + _infoTranslation + "\n"
                            + " Found:\n" + _existingTranslation);
                }
                // Capacity 17 matches the seventeen conversation columns, including the spelling
                // rightCountryCodInput, which must stay identical to the CREATE statement.
                final HashMap<String, k2.d_2.a_2> _columnsConversation = new HashMap<String, k2.d_2.a_2>(17);
                _columnsConversation.put("id", new k2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsConversation.put("fromLeftTextInput", new k2.d_2.a_2("fromLeftTextInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("fromLeftTextOutput", new k2.d_2.a_2("fromLeftTextOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("toRightTextInput", new k2.d_2.a_2("toRightTextInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("toRightTextOutput", new k2.d_2.a_2("toRightTextOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("time", new k2.d_2.a_2("time", "TEXT", true, 0, null, 1));
                _columnsConversation.put("leftCountryFlag", new k2.d_2.a_2("leftCountryFlag", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("leftCountryFlagOutput", new k2.d_2.a_2("leftCountryFlagOutput", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("leftCountryCodeInput", new k2.d_2.a_2("leftCountryCodeInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("leftCountryCodeOutput", new k2.d_2.a_2("leftCountryCodeOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("rightCountryCodInput", new k2.d_2.a_2("rightCountryCodInput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("rightCountryCodeOutput", new k2.d_2.a_2("rightCountryCodeOutput", "TEXT", true, 0, null, 1));
                _columnsConversation.put("isLeft", new k2.d_2.a_2("isLeft", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isRight", new k2.d_2.a_2("isRight", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isLeftSound", new k2.d_2.a_2("isLeftSound", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("isRightSound", new k2.d_2.a_2("isRightSound", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("date", new k2.d_2.a_2("date", "TEXT", true, 0, null, 1));
                final HashSet<k2.d_2.b_2> _foreignKeysConversation = new HashSet<k2.d_2.b_2>(0);
                final HashSet<k2.d_2.d_3> _indicesConversation = new HashSet<k2.d_2.d_3>(0);
                // The table name is lower case, unlike Translation; the name must match the CREATE
                // statement exactly for the lookup to find it.
                final k2.d_2 _infoConversation = new k2.d_2("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
                final k2.d_2 _existingConversation = k2.d_2.a(_db, "conversation");
                if (!_infoConversation.equals(_existingConversation)) {
                    return new t_2.b_2(false, "conversation(com.branetor.apps.translate.all.language.translator.helper.entity.Conversation).\n"
                            + " Expected:\n" + _infoConversation + "\n"
                            + " Found:\n" + _existingConversation);
                }
                // Success only when both tables match; the message is null then.
                return new t_2.b_2(true, null);
            }
        }, "1402458519562068cbd5da1ae26556da", "93cdbabe4a45adc3e0fae2ae76d8495f");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Checked after the open helper is built but before any SQLite helper is created, so a
        // missing context fails early.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name may be null as far as this code goes; it is passed through unchanged.
        final m2.c_2.b_2 _sqliteConfig = new m2.c_2.b_2(context, name, _openHelper, false);
        final m2.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public n_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both table names are registered here; a new table must be added to this list as well as
        // to create, drop and the schema check.
        return new n_2(this, _shadowTablesMap, _viewTables, "Translation", "conversation");
    }

    @Override
    public List<j2.b_2> f(
            final Map<Class<? extends j2.a_2>, j2.a_2> autoMigrationSpecs) {
        // No automatic migrations; an empty list is returned.
        return Arrays.asList(new j2.b_2[0]);
    }

    @Override
    public Set<Class<? extends j2.a_2>> g() {
        final HashSet<Class<? extends j2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO is listed with no type converters.
        _typeConvertersMap.put(AppDatabase2.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked lazy creation: the volatile field makes the unlocked read see a fully
        // built DAO, and the locked recheck ensures only one instance is made per database.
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
        // Same double-checked pattern as the conversation DAO, locking on this database object.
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
