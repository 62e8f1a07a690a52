/*
 * Room database for five tables at schema version 1 (Translation, conversation_chat,
 * translate_data, dictionary_data and spelling_data), each served by its own lazily built DAO. On
 * a new file the open helper's delegate creates every table and the master row. After migrations
 * it checks the tables against their expected columns in a fixed order and stops at the first
 * mismatch. On open it stores the connection and starts change tracking before running callbacks.
 * The five table names recur in dropAllTables, the invalidation tracker and clearAllTables, and
 * the five DAOs recur in the converter map, so a new table or DAO must be listed in each place.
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
import com.branetor.apps.data.localDb.dao.ConversationDao
import com.branetor.apps.data.localDb.dao.ConversationDao_Impl
import com.branetor.apps.data.localDb.dao.DictionaryDao
import com.branetor.apps.data.localDb.dao.DictionaryDao_Impl
import com.branetor.apps.data.localDb.dao.HistoryDao
import com.branetor.apps.data.localDb.dao.HistoryDao_MainDatabase_Impl
import com.branetor.apps.data.localDb.dao.SpellDao
import com.branetor.apps.data.localDb.dao.SpellDao_Impl
import com.branetor.apps.data.localDb.dao.TranslationDao
import com.branetor.apps.data.localDb.dao.TranslationDao_MainDatabase_Impl

class MainDatabase_Impl : MainDatabase() {
  /**
   * Each DAO below is created on the first call of its accessor and then kept, so repeated calls
   * return one shared instance.
   */
  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_MainDatabase_Impl(this)
  }

  private val _conversationDao: Lazy<ConversationDao> = lazy {
    ConversationDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_MainDatabase_Impl(this)
  }

  private val _dictionaryDao: Lazy<DictionaryDao> = lazy {
    DictionaryDao_Impl(this)
  }

  private val _spellDao: Lazy<SpellDao> = lazy {
    SpellDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Both hash arguments carry the same value, so a master row holding any other hash fails the
    // open-time check.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // conversation_chat uses caller-supplied ids, so inserting a duplicate id conflicts; the
        // other four tables generate ids with AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `fromCountryCode` TEXT NOT NULL, `toCountryCode` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `time` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_chat` (`id` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `inputPosition` INTEGER NOT NULL, `outputPosition` INTEGER NOT NULL, `inputLanguage` TEXT NOT NULL, `outPutLanguage` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The column order here differs from the validation map below, which does no harm because
        // TableInfo compares columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `selected` INTEGER NOT NULL, `date` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)")
        // Every dictionary column is NOT NULL, so each entry must hold a value in all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `adjective` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `synonyms` TEXT NOT NULL, `relatedWork` TEXT NOT NULL, `finalText` TEXT NOT NULL, `date` TEXT NOT NULL)")
        // spelling_data keeps three NOT NULL text columns beside its key, so SQLite rejects any
        // insert that leaves one of them null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spelling_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incorrectText` TEXT NOT NULL, `correctText` TEXT NOT NULL, `date` TEXT NOT NULL)")
        // room_master_table has no entity, and it is left out of validation, dropping, tracking
        // and clearing.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The master row is keyed 42 and is replaced, not duplicated, each time createAllTables
        // runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '890657f2974bf7070d90353cdb7c6a5f')")
      }

      // The tables are dropped in creation order while room_master_table is left in place for
      // createAllTables to overwrite. Callbacks hear of the destructive rebuild only after every
      // drop has succeeded.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Translation`")
        db.execSQL("DROP TABLE IF EXISTS `conversation_chat`")
        db.execSQL("DROP TABLE IF EXISTS `translate_data`")
        db.execSQL("DROP TABLE IF EXISTS `dictionary_data`")
        db.execSQL("DROP TABLE IF EXISTS `spelling_data`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks can seed rows into tables
      // that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Storing the connection and starting change tracking before the callbacks means a
      // callback's reads and writes are already tracked.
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

      // Tables are checked in the order Translation, conversation_chat, translate_data,
      // dictionary_data, spelling_data. The first mismatch returns at once, so a file wrong in
      // several tables reports only the earliest one.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTranslation: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise), default value and origin.
        _columnsTranslation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("fromText", TableInfo.Column("fromText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("toText", TableInfo.Column("toText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("fromCountryCode", TableInfo.Column("fromCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("toCountryCode", TableInfo.Column("toCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("isLeft", TableInfo.Column("isLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("isRight", TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("isLeftSound", TableInfo.Column("isLeftSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("isRightSound", TableInfo.Column("isRightSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslation.put("time", TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTranslation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTranslation: TableInfo = TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation)
        // read() pulls the live columns, foreign keys and indices from the file, which must match
        // the expected TableInfo by name, columns, foreign keys and indices.
        val _existingTranslation: TableInfo = read(db, "Translation")
        // A mismatch returns an invalid result whose message lists the expected and found schemas,
        // and Room turns it into an error instead of opening the file.
        if (!_infoTranslation.equals(_existingTranslation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Translation(com.branetor.apps.data.localDb.entity.TranslationEntity).
              | Expected:
              |""".trimMargin() + _infoTranslation + """
              |
              | Found:
              |""".trimMargin() + _existingTranslation)
        }
        val _columnsConversationChat: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        // This id has key position 1 like the other tables. Its CREATE statement lacks
        // AUTOINCREMENT, but that keyword is not part of what is compared.
        _columnsConversationChat.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("outputText", TableInfo.Column("outputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("inputCode", TableInfo.Column("inputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("outputCode", TableInfo.Column("outputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("inputPosition", TableInfo.Column("inputPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("outputPosition", TableInfo.Column("outputPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("inputLanguage", TableInfo.Column("inputLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // outPutLanguage keeps its mixed case, and the expected map and the CREATE statement must
        // spell it identically or validation fails.
        _columnsConversationChat.put("outPutLanguage", TableInfo.Column("outPutLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("viewType", TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversationChat: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConversationChat: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConversationChat: TableInfo = TableInfo("conversation_chat", _columnsConversationChat, _foreignKeysConversationChat, _indicesConversationChat)
        val _existingConversationChat: TableInfo = read(db, "conversation_chat")
        if (!_infoConversationChat.equals(_existingConversationChat)) {
          return RoomOpenHelper.ValidationResult(false, """
              |conversation_chat(com.branetor.apps.data.localDb.entity.ConversationEntity).
              | Expected:
              |""".trimMargin() + _infoConversationChat + """
              |
              | Found:
              |""".trimMargin() + _existingConversationChat)
        }
        // The history entity's favorite flag is stored in the isFavorite column.
        val _columnsTranslateData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsTranslateData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("outputText", TableInfo.Column("outputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("inputLang", TableInfo.Column("inputLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("outputLang", TableInfo.Column("outputLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // selected exists only in this translate_data. The eleven-column translate_data validated
        // in LanguageTranslatorDb_Impl has no such column, so the two definitions are independent
        // and must be changed separately.
        _columnsTranslateData.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslateData.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslateData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTranslateData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTranslateData: TableInfo = TableInfo("translate_data", _columnsTranslateData, _foreignKeysTranslateData, _indicesTranslateData)
        val _existingTranslateData: TableInfo = read(db, "translate_data")
        // A file holding the eleven-column translate_data layout would have four extra columns and
        // lack selected, so this check would fail and report both layouts.
        if (!_infoTranslateData.equals(_existingTranslateData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |translate_data(com.branetor.apps.data.localDb.entity.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoTranslateData + """
              |
              | Found:
              |""".trimMargin() + _existingTranslateData)
        }
        // Nine dictionary columns, all NOT NULL, with id as the only key.
        val _columnsDictionaryData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsDictionaryData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // inputLanguage is INTEGER both here and in the CREATE statement, and changing its type on
        // one side alone makes equals fail.
        _columnsDictionaryData.put("inputLanguage", TableInfo.Column("inputLanguage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("adjective", TableInfo.Column("adjective", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("pronunciation", TableInfo.Column("pronunciation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("synonyms", TableInfo.Column("synonyms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("relatedWork", TableInfo.Column("relatedWork", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("finalText", TableInfo.Column("finalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDictionaryData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDictionaryData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDictionaryData: TableInfo = TableInfo("dictionary_data", _columnsDictionaryData, _foreignKeysDictionaryData, _indicesDictionaryData)
        val _existingDictionaryData: TableInfo = read(db, "dictionary_data")
        if (!_infoDictionaryData.equals(_existingDictionaryData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dictionary_data(com.branetor.apps.data.localDb.entity.DictionaryEntity).
              | Expected:
              |""".trimMargin() + _infoDictionaryData + """
              |
              | Found:
              |""".trimMargin() + _existingDictionaryData)
        }
        // Spelling table: id key plus three NOT NULL columns; the suggestions list is JSON text.
        val _columnsSpellingData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsSpellingData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("incorrectText", TableInfo.Column("incorrectText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("correctText", TableInfo.Column("correctText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpellingData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSpellingData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSpellingData: TableInfo = TableInfo("spelling_data", _columnsSpellingData, _foreignKeysSpellingData, _indicesSpellingData)
        val _existingSpellingData: TableInfo = read(db, "spelling_data")
        // spelling_data is the last check, so reaching the valid result below means all five
        // tables matched.
        if (!_infoSpellingData.equals(_existingSpellingData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |spelling_data(com.branetor.apps.data.localDb.entity.SpellEntity).
              | Expected:
              |""".trimMargin() + _infoSpellingData + """
              |
              | Found:
              |""".trimMargin() + _existingSpellingData)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "890657f2974bf7070d90353cdb7c6a5f", "890657f2974bf7070d90353cdb7c6a5f")
    // The name and the open-helper factory come from the builder's configuration; a null name
    // makes the helper open an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches all five tables, and with no FTS shadow tables or views both maps stay
   * empty. A table left out of this list would never notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Translation","conversation_chat",
        "translate_data","dictionary_data","spelling_data")
  }

  /**
   * Needs a background thread. All five DELETEs share one transaction, so if any of them throws,
   * setTransactionSuccessful is skipped and endTransaction rolls every table back.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Translation`")
      _db.execSQL("DELETE FROM `conversation_chat`")
      _db.execSQL("DELETE FROM `translate_data`")
      _db.execSQL("DELETE FROM `dictionary_data`")
      // Emptying an AUTOINCREMENT table leaves its sqlite_sequence entry. If spelling_data's
      // highest id was 7, the next row after clearing gets 8; conversation_chat has no such
      // counter.
      _db.execSQL("DELETE FROM `spelling_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM sit in finally, so they run whether or not the deletes
      // committed. VACUUM is skipped while an enclosing transaction stays open, because SQLite
      // rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Five entries, one per DAO; Room checks at startup that any provided converters these DAOs list
   * were added on the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TranslationDao::class.java, TranslationDao_MainDatabase_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class.java, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_MainDatabase_Impl.getRequiredConverters())
    _typeConvertersMap.put(DictionaryDao::class.java, DictionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpellDao::class.java, SpellDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs or auto-migrations, so both collections are returned empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field, so a DAO is constructed only when first requested.
   */
  public override fun translationDao(): TranslationDao = _translationDao.value

  public override fun conversationDao(): ConversationDao = _conversationDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun dictionaryDao(): DictionaryDao = _dictionaryDao.value

  public override fun spellDao(): SpellDao = _spellDao.value
}
