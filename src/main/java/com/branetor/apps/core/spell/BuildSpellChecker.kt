/*
 * Gives the checker a new builder that uses the given distance function. The first word becomes
 * the root node, and each later word is inserted from that root.
 */
package com.branetor.apps.core.spell

import cytalin.WordNode

internal fun buildSpellChecker(spellChecker: SpellChecker, distanceFunction: (String, String) -> Int, words: List<String>) {
    spellChecker.builder = SpellCheckerBuilder(distanceFunction)
    for (word in words) {
        spellChecker.builder?.let { builder ->
            val root = builder.root
            if (root == null) {
                builder.root = WordNode(word)
            } else {
                builder.insert(root, word)
            }
        }
    }
}
