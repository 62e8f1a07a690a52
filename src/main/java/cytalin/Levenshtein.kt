/*
 * Computes edit distance with a full table in which dist[j][i] is the cost to turn a's first j
 * characters into b's first i characters.
 */
package cytalin

fun LevenshteinDistance(a: String, b: String): Int {
    val dist = Array(a.length + 1) { IntArray(b.length + 1) }

    for (i: Int in 0..b.length) { dist[0][i] = i }

    for (j: Int in 1..a.length) {
        dist[j][0] = j

        for (i: Int in 1..b.length) dist[j][i] = if (a[j - 1] == b[i - 1]) {
            dist[j - 1][i - 1]
        } else minOf(dist[j][i - 1], dist[j - 1][i], dist[j - 1][i - 1]) + 1
    }

    return dist[a.length][b.length]
}
