/*
 * Builds an in-memory Room database from MainDatabase and runs each DAO through inserts and reads
 * inside runBlocking. The database is closed in finally, even when an assertion fails. The checks
 * pin orders and mappings that callers depend on: the history rows in the order cat then hello,
 * conversations by ascending id whatever the insertion order, booleans read back as stored, and a
 * spelling's suggestion list returned intact.
 */
package com.branetor.apps.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.branetor.apps.data.localDb.db.MainDatabase
import com.branetor.apps.data.localDb.entity.ConversationEntity
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.data.localDb.entity.HistoryEntity
import com.branetor.apps.data.localDb.entity.SpellEntity
import com.branetor.apps.data.localDb.entity.TranslationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each hand-written DAO against the schema MainDatabase_Impl creates and validates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainDatabaseTest {
    @Test
    fun daosRoundTrip() = runBlocking {
        // In memory, so each run starts empty and writes nothing to disk.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase::class.java).build()
        try {
            val history = db.historyDao()
            // Both history rows are inserted with id 0 and yet both exist with distinct ids, so
            // the ids are generated on insert.
            history.insert(HistoryEntity(0, "English", "Spanish", "hello", "hola", false, "01-02-2025"))
            history.insert(HistoryEntity(0, "English", "French", "cat", "chat", true, favorite = true))
            val rows = history.getAllData()
            assertEquals(listOf("chat", "hola"), rows.map { it.outputText })
            // rows[0] is the cat row, the one built with its flags set, so both flags must read
            // back true.
            assertEquals(true, rows[0].favorite && rows[0].selected)
            // Deleting by the id read back leaves only hola. The flow's first emission already
            // reflects the deletion.
            history.deleteById(rows[0].id)
            assertEquals(listOf("hola"), history.getAllLiveData().first().map { it.outputText })

            db.conversationDao().insert(ConversationEntity(20, "hi", "hola", "en", "es", 21, 88, "English", "Spanish", 1, "d"))
            db.conversationDao().insert(ConversationEntity(10, "bye", "adiós", "en", "es", 21, 88, "English", "Spanish", 0, "d"))
            // Inserted as 20 then 10 but read back as 10 then 20, so the order comes from the
            // query and not from insertion.
            assertEquals(listOf(10L, 20L), db.conversationDao().getAllData().first().map { it.id })

            db.translationDao().insert(TranslationEntity(0, "water", "agua", "English", "Spanish", true, false, false, false, true, "t"))
            val translation = db.translationDao().getAllData().first().single()
            // Turning the flags into strings lets one assertEquals check the text and both flags
            // together.
            assertEquals(listOf("agua", "true", "false"), listOf(translation.toText, "${translation.isLeft}", "${translation.isRight}"))

            db.dictionaryDao().insert(DictionaryEntity(5, 21, "house", "a", "p", "s", "r", "f", "d"))
            assertEquals(listOf("house"), db.dictionaryDao().getAllData().map { it.inputText })
            assertEquals(listOf(5L), db.dictionaryDao().getAllLiveData().first().map { it.id })

            // Room cannot store a List of strings without a type converter, so reading it back
            // equal shows the round trip keeps both the items and their order.
            db.spellDao().insertSpelling(SpellEntity(7, "helo", listOf("hello", "help"), "d"))
            assertEquals(listOf("hello", "help"), db.spellDao().getAllData().single().output)
            assertEquals("helo", db.spellDao().getAllLiveData().first().single().inputText)
        } finally {
            db.close()
        }
    }
}
