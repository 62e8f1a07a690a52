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

import app.data.dao.TranslateDao;
import app.data.dao.TranslateDaoImpl;

public final class LanguageTranslatorDb_Impl extends LanguageTranslatorDb {
    public volatile TranslateDao _translateDao;

    @Override
    public m2.c_2 e(g_2 configuration) {
        final t_2 _openHelper = new t_2(configuration, new t_2.a_2(3) {
            // Creates all tables.
            @Override
            public void a(m2.b_2 _db) {
                // Columns must match the seven entries in the schema check; favorite_history is
                // the only snake_case column.
                _db.l("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `selected` INTEGER NOT NULL, `favorite_history` INTEGER NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash given to the open helper below.
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61aa35e074b3279237038208821aeb34')");
            }

            // Drops all tables.
            @Override
            public void b(m2.b_2 _db) {
                _db.l("DROP TABLE IF EXISTS `translate_data`");
                final List<s_2.b_2> callbacks = LanguageTranslatorDb_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks are only null-checked on drop, never invoked.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is created.
            @Override
            public void c(m2.b_2 _db) {
                final List<s_2.b_2> callbacks = LanguageTranslatorDb_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // On create, callbacks are likewise only null-checked.
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void d(m2.b_2 _db) {
                // The handle is stored before the follow-up call and callbacks, so they can use
                // it.
                LanguageTranslatorDb_Impl.this.a = _db;
                LanguageTranslatorDb_Impl.this.l(_db);
                final List<s_2.b_2> callbacks = LanguageTranslatorDb_Impl.this.g;
                if (callbacks != null) {
                    for (
                            int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).a(_db);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void f(m2.b_2 _db) {
                k2.c_2.a(_db);
            }

            // Runs after a migration.
            @Override
            public void e(m2.b_2 _db) {
            }

            // Checks the stored schema against the expected one.
            @Override
            public t_2.b_2 g(m2.b_2 _db) {
                // Capacity 7 matches the seven translate_data columns; id alone is the primary
                // key.
                final HashMap<String, k2.d_2.a_2> _columnsTranslateData = new HashMap<String, k2.d_2.a_2>(7);
                _columnsTranslateData.put("id", new k2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTranslateData.put("inputLang", new k2.d_2.a_2("inputLang", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("outputLang", new k2.d_2.a_2("outputLang", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("inputText", new k2.d_2.a_2("inputText", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("outputText", new k2.d_2.a_2("outputText", "TEXT", true, 0, null, 1));
                _columnsTranslateData.put("selected", new k2.d_2.a_2("selected", "INTEGER", true, 0, null, 1));
                _columnsTranslateData.put("favorite_history", new k2.d_2.a_2("favorite_history", "INTEGER", true, 0, null, 1));
                final HashSet<k2.d_2.b_2> _foreignKeysTranslateData = new HashSet<k2.d_2.b_2>(0);
                final HashSet<k2.d_2.d_3> _indicesTranslateData = new HashSet<k2.d_2.d_3>(0);
                final k2.d_2 _infoTranslateData = new k2.d_2("translate_data", _columnsTranslateData, _foreignKeysTranslateData, _indicesTranslateData);
                final k2.d_2 _existingTranslateData = k2.d_2.a(_db, "translate_data");
                // A mismatch reports expected and found layouts and blocks the open.
                if (!_infoTranslateData.equals(_existingTranslateData)) {
                    return new t_2.b_2(false, "translate_data(com.branetor.apps.translate.all.language.translator.helper.model.History).\n"
                            + " Expected:\n" + _infoTranslateData + "\n"
                            + " Found:\n" + _existingTranslateData);
                }
                return new t_2.b_2(true, null);
            }
        }, "61aa35e074b3279237038208821aeb34", "347b45dc5c6392be18d478b01168ef82");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Null context is rejected before any SQLite helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final m2.c_2.b_2 _sqliteConfig = new m2.c_2.b_2(context, name, _openHelper, false);
        final m2.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public n_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only translate_data is tracked; a new table must be added here too.
        return new n_2(this, _shadowTablesMap, _viewTables, "translate_data");
    }

    @Override
    public List<j2.b_2> f(
            final Map<Class<? extends j2.a_2>, j2.a_2> autoMigrationSpecs) {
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
        _typeConvertersMap.put(TranslateDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TranslateDao translateDataDao() {
        // Double-checked lazy creation; volatile makes the unlocked fast path see a fully built
        // DAO.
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
