/*
 * Room database with one table, translate_data, at schema version 4, and a HistoryDao created on
 * first use. For a new file the open helper's delegate creates the table and the master row. After
 * any migration it validates the eleven expected columns against the file. On open it stores the
 * connection and starts the invalidation tracker before passing control to registered callbacks.
 * clearAllTables empties the table and then compacts the file.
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
import com.branetor.apps.data.localDb.dao.HistoryDao
import com.branetor.apps.data.localDb.dao.HistoryDao_LanguageTranslatorDb_Impl

public class LanguageTranslatorDb_Impl : LanguageTranslatorDb() {
  /**
   * Created once; historyDao() returns this same instance on every call.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_LanguageTranslatorDb_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Identity hash and legacy hash; the master row may hold either one and the file still opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used and record that
        // value in sqlite_sequence, so an id is never reused after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `date` TEXT NOT NULL, `offline` INTEGER NOT NULL, `transliterationInput` TEXT NOT NULL, `transliterationOutput` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `mode` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stamps the file with the identity hash that every later open compares with the hashes
        // passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f301e657410b456ad9264fa233d4b5a')")
      }

      // Only translate_data is dropped; room_master_table stays and is rewritten by the
      // createAllTables that follows.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `translate_data`")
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

      // The connection is stored and change tracking started before any callback sees the
      // database.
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

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Eleven columns are expected. id is not-null with primary-key position 1, and every other
      // column is not-null with position 0 and no default. If the file's mode column were
      // nullable, for example, its not-null flag would differ, equals would fail, and the method
      // would report both descriptions.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTranslateData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsTranslateData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("outputText", TableInfo.Column("outputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("inputLang", TableInfo.Column("inputLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("outputLang", TableInfo.Column("outputLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("offline", TableInfo.Column("offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("transliterationInput", TableInfo.Column("transliterationInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("transliterationOutput", TableInfo.Column("transliterationOutput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslateData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTranslateData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTranslateData: TableInfo = TableInfo("translate_data", _columnsTranslateData, _foreignKeysTranslateData, _indicesTranslateData)
        val _existingTranslateData: TableInfo = read(db, "translate_data")
        if (!_infoTranslateData.equals(_existingTranslateData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |translate_data(com.branetor.apps.data.localDb.entity.LocalHistory).
              | Expected:
              |""".trimMargin() + _infoTranslateData + """
              |
              | Found:
              |""".trimMargin() + _existingTranslateData)
        }
        // Reached only when the single table matches exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "7f301e657410b456ad9264fa233d4b5a", "7673153a63598251814a7b50f35bfa9a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers registered for translate_data are notified after writes to it; there are no shadow
    // or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate_data")
  }

  /**
   * Rows are removed inside a transaction. DELETE FROM does not clear sqlite_sequence, so if the
   * last id was 10, the next insert after clearing still gets 11.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `translate_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpointing and VACUUM run after endTransaction because SQLite rejects VACUUM while a
      // transaction is open. If an enclosing transaction remains, inTransaction is true and VACUUM
      // is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lets Room confirm at startup that the converter instances HistoryDao depends on were
   * registered.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_LanguageTranslatorDb_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun historyDao(): HistoryDao = _historyDao.value
}
