package com.branetor.apps.core.spell

import cytalin.LevenshteinDistance

object SpellCheckerFactory {
    /**
     * Builds a checker over SpellChecker.words with the Levenshtein distance.
     */
    fun create(): SpellChecker {
        val spellChecker = SpellChecker()
        // Each call builds a new checker from the shared SpellChecker.words list.
        buildSpellChecker(spellChecker, ::LevenshteinDistance, SpellChecker.words)
        return spellChecker
    }
}
