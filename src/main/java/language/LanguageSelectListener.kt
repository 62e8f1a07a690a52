package language

/** A screen that selects the language of a tapped row (the old build's first-run language screen). */
interface LanguageSelectListener {
    /**
     * It is called with the tapped row's position, and the implementer picks the language from it.
     */
    fun selectLanguage(position: Int)
}
