package com.branetor.apps.core.spell

import cytalin.WordNode

/**
 * Offline spell checker over the app's word list (assets/words.txt, read into words by BaseApp):
 * a BK-tree that builder fills and engine searches.
 */
class SpellChecker {
    /**
     * Null until a builder is set; until then the engine returns no suggestions.
     */
    var builder: SpellCheckerBuilder? = null
    val engine = Engine()

    inner class Engine {
        /** The tree's root, or null while nothing is built. */
        val dictionary: WordNode?
            get() = builder?.root

        /**
         * A known word gives just itself. Otherwise the words within MAX_DISTANCE edits, nearest
         * first (then alphabetical), at most MAX_SUGGESTIONS; none for an empty word.
         */
        fun findSuggestions(dictionary: WordNode, word: String): List<String> {
            val distance = builder?.distance ?: return emptyList()
            if (word.isEmpty()) return emptyList()
            val found = ArrayList<Pair<String, Int>>()
            val pending = ArrayDeque<WordNode>()
            pending.add(dictionary)
            while (pending.isNotEmpty()) {
                // removeLast makes this depth-first; the order does not matter, since the result
                // is sorted at the end.
                val node = pending.removeLast()
                val d = distance(node.word, word)
                // An exact match ends the search at once, dropping the near words found so far.
                if (d == 0) return listOf(node.word)
                if (d <= MAX_DISTANCE) found.add(node.word to d)
                // By the triangle inequality only children within MAX_DISTANCE of d can match.
                for ((key, child) in node.children) {
                    // Example: d = 5 searches only the children keyed 3 to 7.
                    if (key >= d - MAX_DISTANCE && key <= d + MAX_DISTANCE) pending.add(child)
                }
            }
            return found.sortedWith(compareBy({ it.second }, { it.first })).take(MAX_SUGGESTIONS).map { it.first }
        }
    }

    companion object {
        const val MAX_DISTANCE = 2
        const val MAX_SUGGESTIONS = 10
        /**
         * Shared by every SpellChecker instance and read by SpellCheckerFactory.create.
         */
        val words: MutableList<String> = ArrayList()
    }
}
