package config

/** The old build's host's native ad switch, and its app flag. */
object AdSettings {
    /**
     * These are process-wide fields that return to these defaults at each process start.
     */
    var adEnable = true
    var appFlag = 0
}
