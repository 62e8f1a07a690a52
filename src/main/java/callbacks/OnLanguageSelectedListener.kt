package callbacks

/** A screen whose language list selects the row at a position. */
interface OnLanguageSelectedListener {
    /**
     * position is an index into the screen's list, starting at 0.
     */
    fun selectLanguage(position: Int)
}
