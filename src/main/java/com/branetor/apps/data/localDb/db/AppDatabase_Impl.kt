/*
 * Room database for two tables, Translation and conversation, at schema version 1, with one
 * TranslationDao built on first use. createOpenHelper plugs a RoomOpenHelper delegate into the
 * SQLite open helper. Room calls createAllTables on a fresh file and onValidateSchema to compare
 * the tables on disk with the expected columns. It calls onOpen once the file is ready. The
 * identity hash written into room_master_table at creation is checked against the hashes given to
 * RoomOpenHelper on every open. clearAllTables, the invalidation tracker and the converter map
 * each name the same tables or DAO, so a new table must be added in each.
 */
package com.branetor.apps.data.localDb.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.branetor.apps.data.localDb.dao.TranslationDao
import com.branetor.apps.data.localDb.dao.TranslationDao_AppDatabase_Impl

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first translationDao() call and then reused, so every caller shares one DAO bound
   * to this database.
   */
  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_AppDatabase_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hashes passed after the delegate are the identity and legacy values; a file whose
    // master row holds either one passes the open-time check.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Both keys are declared without AUTOINCREMENT, so the stored id is the one the insert
        // supplies, and a repeated id collides with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`translationId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, PRIMARY KEY(`translationId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversationId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourcePhonetic` TEXT NOT NULL, `targetPhonetic` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, PRIMARY KEY(`conversationId`))")
        // Room keeps a single row keyed 42 here, and its identity_hash must match a hash given to
        // RoomOpenHelper or opening the database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1402458519562068cbd5da1ae26556da')")
      }

      // Used when Room rebuilds the file destructively; the tables are dropped first, and
      // registered callbacks are told afterwards through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Translation`")
        db.execSQL("DROP TABLE IF EXISTS `conversation`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
      // that queries through this database already has a working connection and change tracking.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Drops Room's FTS content-sync triggers before any migration runs.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of each table and compares it with what read() gets from the
      // file. The TableInfo.Column arguments are name, type, not-null flag, position in the
      // primary key, default and origin. translationId, with position 1, is therefore the only key
      // column, and 0 marks the rest.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTranslation: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTranslation.put("translationId", TableInfo.Column("translationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("sourceText", TableInfo.Column("sourceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("targetText", TableInfo.Column("targetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("sourceLanguage", TableInfo.Column("sourceLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("targetLanguage", TableInfo.Column("targetLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTranslation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTranslation: TableInfo = TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation)
        val _existingTranslation: TableInfo = read(db, "Translation")
        // The comparison goes by column map, not by declaration order. If an older file lacked
        // targetLanguage, the found side would have five columns against six expected, and the
        // false result would carry both listings into Room's error.
        if (!_infoTranslation.equals(_existingTranslation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Translation(com.branetor.apps.data.localDb.entity.Translation).
              | Expected:
              |""".trimMargin() + _infoTranslation + """
              |
              | Found:
              |""".trimMargin() + _existingTranslation)
        }
        // This table is checked only after Translation passes, so a file wrong in both tables
        // reports only the Translation mismatch.
        val _columnsConversation: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsConversation.put("conversationId", TableInfo.Column("conversationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("sourceText", TableInfo.Column("sourceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("targetText", TableInfo.Column("targetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("sourcePhonetic", TableInfo.Column("sourcePhonetic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("targetPhonetic", TableInfo.Column("targetPhonetic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("sourceLanguage", TableInfo.Column("sourceLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("targetLanguage", TableInfo.Column("targetLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConversation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConversation: TableInfo = TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation)
        val _existingConversation: TableInfo = read(db, "conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |conversation(com.branetor.apps.data.localDb.entity.Conversation).
              | Expected:
              |""".trimMargin() + _infoConversation + """
              |
              | Found:
              |""".trimMargin() + _existingConversation)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1402458519562068cbd5da1ae26556da", "93cdbabe4a45adc3e0fae2ae76d8495f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views, so both maps are empty and the tracker watches just the
   * two named tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Translation","conversation")
  }

  /**
   * Deletes all rows in one transaction, so a failing DELETE rolls both tables back. The
   * checkpoint and VACUUM run in finally after the transaction ends, because SQLite refuses VACUUM
   * inside a transaction. The inTransaction check skips VACUUM while an outer transaction is still
   * open.
   */
  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Translation`")
      _db.execSQL("DELETE FROM `conversation`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint copies pending pages into the main file, so the following VACUUM can
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO to the converter classes it reports, which Room checks at initialisation against
   * the converters registered on the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TranslationDao::class.java, TranslationDao_AppDatabase_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below both stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun translationDao(): TranslationDao = _translationDao.value
}
