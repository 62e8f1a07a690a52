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

/**
 * Room database implementation with five tables: translations, conversation lines, translation
 * history, dictionary entries and spelling corrections.
 */
class MainDatabase_Impl : MainDatabase() {
  /**
   * Each DAO is created lazily on first request and reused, so repeated calls return the same
   * instance.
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
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Translation and conversation_chat use caller-supplied ids, so inserting a duplicate id
        // conflicts; the other three tables generate ids with AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`translationId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, PRIMARY KEY(`translationId`))")
        // This table is named conversation_chat, not conversation, so its layout is checked under
        // that name in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_chat` (`conversationId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourcePhonetic` TEXT NOT NULL, `targetPhonetic` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, PRIMARY KEY(`conversationId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `date` TEXT NOT NULL, `offline` INTEGER NOT NULL, `transliterationInput` TEXT NOT NULL, `transliterationOutput` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `mode` TEXT NOT NULL)")
        // Every dictionary column is NOT NULL, so favoriteDate must hold a value even for entries
        // that are not favorites.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `partsOfSpeech` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `example` TEXT NOT NULL, `narrator` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `favoriteDate` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `spelling_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incorrectText` TEXT NOT NULL, `correctText` TEXT NOT NULL, `date` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Identity hash stored in row 42; it must equal the first hash passed to RoomOpenHelper
        // below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b43fdefa8d7db52ddaf4400494a683cc')")
      }

      // Destructive migration drops all five data tables, then tells each callback.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Translation`")
        db.execSQL("DROP TABLE IF EXISTS `conversation_chat`")
        db.execSQL("DROP TABLE IF EXISTS `translate_data`")
        db.execSQL("DROP TABLE IF EXISTS `dictionary_data`")
        db.execSQL("DROP TABLE IF EXISTS `spelling_data`")
        // mCallbacks is null when the builder added none.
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

      // Setting mDatabase and starting the tracker before the callbacks lets callbacks use the
      // database and its observers.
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

      // Removes full-text search sync triggers before migrating; with no FTS tables here it finds
      // none to drop.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Validates the five tables in order and stops at the first one whose on-disk layout differs
      // from its entity.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTranslation: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // Position 1 marks the primary-key column; 0 means the column is not part of the key.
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
        if (!_infoTranslation.equals(_existingTranslation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Translation(com.branetor.apps.data.localDb.entity.Translation).
              | Expected:
              |""".trimMargin() + _infoTranslation + """
              |
              | Found:
              |""".trimMargin() + _existingTranslation)
        }
        // The Conversation entity is stored in conversation_chat here, so the name in the message
        // differs from the class name.
        val _columnsConversationChat: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsConversationChat.put("conversationId", TableInfo.Column("conversationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("sourceText", TableInfo.Column("sourceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("targetText", TableInfo.Column("targetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("sourcePhonetic", TableInfo.Column("sourcePhonetic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("targetPhonetic", TableInfo.Column("targetPhonetic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("sourceLanguage", TableInfo.Column("sourceLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationChat.put("targetLanguage", TableInfo.Column("targetLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversationChat: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConversationChat: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConversationChat: TableInfo = TableInfo("conversation_chat", _columnsConversationChat, _foreignKeysConversationChat, _indicesConversationChat)
        val _existingConversationChat: TableInfo = read(db, "conversation_chat")
        if (!_infoConversationChat.equals(_existingConversationChat)) {
          return RoomOpenHelper.ValidationResult(false, """
              |conversation_chat(com.branetor.apps.data.localDb.entity.Conversation).
              | Expected:
              |""".trimMargin() + _infoConversationChat + """
              |
              | Found:
              |""".trimMargin() + _existingConversationChat)
        }
        // Same layout as translate_data in LanguageTranslatorDb, so both stay in step only if the
        // entity is unchanged.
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
        // Twelve dictionary columns, all NOT NULL, with id as the only key.
        val _columnsDictionaryData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsDictionaryData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("sourceText", TableInfo.Column("sourceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("targetText", TableInfo.Column("targetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("sourceLanguage", TableInfo.Column("sourceLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("targetLanguage", TableInfo.Column("targetLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("partsOfSpeech", TableInfo.Column("partsOfSpeech", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("pronunciation", TableInfo.Column("pronunciation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("example", TableInfo.Column("example", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("narrator", TableInfo.Column("narrator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryData.put("favoriteDate", TableInfo.Column("favoriteDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDictionaryData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDictionaryData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDictionaryData: TableInfo = TableInfo("dictionary_data", _columnsDictionaryData, _foreignKeysDictionaryData, _indicesDictionaryData)
        val _existingDictionaryData: TableInfo = read(db, "dictionary_data")
        if (!_infoDictionaryData.equals(_existingDictionaryData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dictionary_data(com.branetor.apps.data.localDb.entity.DictionaryModel).
              | Expected:
              |""".trimMargin() + _infoDictionaryData + """
              |
              | Found:
              |""".trimMargin() + _existingDictionaryData)
        }
        // Spelling table: id key plus four NOT NULL columns.
        val _columnsSpellingData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSpellingData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("incorrectText", TableInfo.Column("incorrectText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("correctText", TableInfo.Column("correctText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpellingData.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpellingData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // No indices are expected on any table here; adding one changes this check and the
        // identity hash.
        val _indicesSpellingData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSpellingData: TableInfo = TableInfo("spelling_data", _columnsSpellingData, _foreignKeysSpellingData, _indicesSpellingData)
        val _existingSpellingData: TableInfo = read(db, "spelling_data")
        if (!_infoSpellingData.equals(_existingSpellingData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |spelling_data(com.branetor.apps.data.localDb.entity.SpellingModel).
              | Expected:
              |""".trimMargin() + _infoSpellingData + """
              |
              | Found:
              |""".trimMargin() + _existingSpellingData)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b43fdefa8d7db52ddaf4400494a683cc", "c23d80056c217f46a410ef79db899763")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // All five tables are observed, so writes to any of them notify queries that read it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Translation","conversation_chat",
        "translate_data","dictionary_data","spelling_data")
  }

  /**
   * Empties all five tables in one transaction; assertNotMainThread throws on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // A failure in any delete rolls back all five, so the tables are never partly cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Translation`")
      _db.execSQL("DELETE FROM `conversation_chat`")
      _db.execSQL("DELETE FROM `translate_data`")
      _db.execSQL("DELETE FROM `dictionary_data`")
      _db.execSQL("DELETE FROM `spelling_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failed delete; flushing the write-ahead log first lets VACUUM reclaim
      // the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM is not allowed inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO lists the converters it needs; Room checks they were supplied when the database is
   * built.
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
   * No auto-migrations are defined, so both methods return empty collections.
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
   * Each accessor returns the single lazily created instance of its DAO.
   */
  public override fun translationDao(): TranslationDao = _translationDao.value

  public override fun conversationDao(): ConversationDao = _conversationDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun dictionaryDao(): DictionaryDao = _dictionaryDao.value

  public override fun spellDao(): SpellDao = _spellDao.value
}
