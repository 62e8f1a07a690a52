/*
 * Builds one SpellChecker for the whole class from words.txt, read relative to the working
 * directory. An exact word must suggest only itself. A misspelling must suggest the right word
 * among at most MAX_SUGGESTIONS results, sorted closest first. A far-off or empty word must
 * suggest nothing.
 */
package com.branetor.apps.core.spell

import cytalin.LevenshteinDistance
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The BK-tree rules the spell checker screen rests on, over the app's own word list. */
class SpellCheckerTest {
    companion object {
        private lateinit var checker: SpellChecker

        @BeforeClass
        @JvmStatic
        fun build() {
            // Clearing first stops the shared word list from keeping earlier words when the
            // factory builds from it.
            SpellChecker.words.clear()
            SpellChecker.words.addAll(File("src/main/assets/words.txt").readLines())
            checker = SpellCheckerFactory.create()
        }
    }

    /**
     * Queries the engine's tree directly; the !! relies on build() having created the dictionary.
     */
    private fun suggest(word: String) = checker.engine.findSuggestions(checker.engine.dictionary!!, word)

    @Test
    fun knownWordsAndMisspellings() {
        assertEquals(listOf("receive"), suggest("receive"))
        val suggestions = suggest("recieve")
        assertTrue("receive" in suggestions && suggestions.size <= SpellChecker.MAX_SUGGESTIONS)
        val distances = suggestions.map { LevenshteinDistance(it, "recieve") }
        assertTrue(distances.all { it in 1..SpellChecker.MAX_DISTANCE })
        // A list equal to its sorted copy has distances that never decrease, so the closest words
        // come first.
        assertEquals(distances.sorted(), distances)
    }

    @Test
    fun nothingWithinTheDistanceOrAnEmptyWord() {
        assertEquals(emptyList<String>(), suggest("qxzqxzqxz"))
        assertEquals(emptyList<String>(), suggest(""))
    }
}
