package translation

/**
 * A row of gen A's history table `translate_data` (helper/db LanguageTranslatorDb): one translation,
 * its selection mark in the list and whether it is a favourite. TranslateDaoImpl and the Java lists
 * read the fields (the languages also as inputLanguage/outputLanguage); Kotlin callers read the
 * marks as selected and favoriteHistory, and the translation as text.
 */
data class ConversationItem(
    @JvmField val id: Int,
    @JvmField val inputLang: String,
    @JvmField val outputLang: String,
    @JvmField val inputText: String,
    @JvmField val outputText: String,
    @JvmField var isSelected: Boolean,
    @JvmField var isFavorite: Boolean = false,
) {
    /**
     * Same values under other names, fixed at construction.
     */
    @JvmField val inputLanguage = inputLang
    @JvmField val outputLanguage = outputLang

    /**
     * Another name for isSelected, so writing either changes both.
     */
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    val favoriteHistory: Boolean get() = isFavorite

    /**
     * The translated text, not the input.
     */
    val text: String get() = outputText
}
