package cytalin

/**
 * A node of the spell checker's BK-tree: one word, and its children keyed by their edit distance
 * from it (at most one child per distance).
 */
class WordNode(val word: String) {
    /**
     * A HashMap key holds one node, so a put at an existing distance replaces that child.
     */
    val children = HashMap<Int, WordNode>()
}
