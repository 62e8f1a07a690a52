package com.branetor.apps.core.spell

import cytalin.WordNode

/**
 * Builds the BK-tree under root with the given distance function.
 */
class SpellCheckerBuilder(val distance: (String, String) -> Int) {
    var root: WordNode? = null

    /**
     * Walks down from node along the child at the word's distance from each node, and hangs the
     * word where that child is missing. A word already in the tree (distance 0) is not added again.
     */
    fun insert(node: WordNode, word: String) {
        // insert never creates root; node must already be in the tree, normally root.
        var current = node
        while (true) {
            val d = distance(current.word, word)
            if (d == 0) return
            // Children are keyed by distance to their parent. With Levenshtein, under root cat,
            // bat goes at key 1; hat, also 1 from cat, then goes under bat.
            current = current.children[d] ?: run {
                current.children[d] = WordNode(word)
                return
            }
        }
    }
}
