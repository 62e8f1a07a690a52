/*
 * Room's open-helper delegate for two databases chosen by kind. It creates that kind's tables and
 * records its identity hash, drops or empties those same tables, and on open passes the call back
 * to the matching database class so it can finish opening.
 */
package dbdelegates

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.branetor.apps.translate.all.language.translator.old.helper.db.AppDatabase_Impl
import com.branetor.apps.translate.all.language.translator.old.helper.db.LanguageTranslatorDb_Impl

/**
 * The schema of the old build's databases (the same tables as gen A's helper/db): kind 1 is AppDatabase's
 * Translation and conversation tables, kind 2 LanguageTranslatorDb's translate_data.
 */
class OpenHelperDelegate(private val database: RoomDatabase, version: Int, private val kind: Int) : RoomOpenHelper.Delegate(version) {
    /**
     * Any kind other than 1 is treated as kind 2, and the list is rebuilt on each access;
     * dropAllTables and clearAllTables both use it, so they touch only data tables, never
     * room_master_table.
     */
    private val tables get() = if (kind == 1) listOf("Translation", "conversation") else listOf("translate_data")

    /**
     * IF NOT EXISTS lets this run without failing on a database that already holds some of these
     * tables.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        if (kind == 1) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromText` TEXT NOT NULL, `toText` TEXT NOT NULL, `fromCountryCode` TEXT NOT NULL, `toCountryCode` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `time` TEXT NOT NULL)")
            // Column names match the Conversation getters renamed with JvmName, for example
            // getFromLeftTextInput reads fromLeftTextInput and getDate reads date.
            db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLeftTextInput` TEXT NOT NULL, `fromLeftTextOutput` TEXT NOT NULL, `toRightTextInput` TEXT NOT NULL, `toRightTextOutput` TEXT NOT NULL, `time` TEXT NOT NULL, `leftCountryFlag` INTEGER NOT NULL, `leftCountryFlagOutput` INTEGER NOT NULL, `leftCountryCodeInput` TEXT NOT NULL, `leftCountryCodeOutput` TEXT NOT NULL, `rightCountryCodInput` TEXT NOT NULL, `rightCountryCodeOutput` TEXT NOT NULL, `isLeft` INTEGER NOT NULL, `isRight` INTEGER NOT NULL, `isLeftSound` INTEGER NOT NULL, `isRightSound` INTEGER NOT NULL, `date` TEXT NOT NULL)")
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS `translate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLang` TEXT NOT NULL, `outputLang` TEXT NOT NULL, `inputText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `selected` INTEGER NOT NULL, `favorite_history` INTEGER NOT NULL)")
        }
        // The hash is picked by kind along with the tables; it goes into room_master_table, which
        // Room reads on later opens to check the schema's identity.
        val hash = if (kind == 1) "1402458519562068cbd5da1ae26556da" else "61aa35e074b3279237038208821aeb34"
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row at the fixed id, so running this again overwrites the
        // hash rather than adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$hash')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) = tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }

    /** Empties the tables, as Room's clearAllTables does. */
    fun clearAllTables(db: SupportSQLiteDatabase) = tables.forEach { db.execSQL("DELETE FROM `$it`") }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    /** The database is open: its invalidation tracker starts (through the database, which may start it). */
    override fun onOpen(db: SupportSQLiteDatabase) = when (database) {
        is AppDatabase_Impl -> database.onOpened(db)
        is LanguageTranslatorDb_Impl -> database.onOpened(db)
        else -> Unit
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}
