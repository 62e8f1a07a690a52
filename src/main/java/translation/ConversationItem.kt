package translation

/**
 * A row of gen A's history table `translate_data` (helper/db LanguageTranslatorDb): one translation,
 * its selection mark in the list and whether it is a favourite. TranslateDaoImpl reads the fields.
 */
data class ConversationItem(
    @JvmField val id: Int,
    @JvmField val inputLang: String,
    @JvmField val outputLang: String,
    @JvmField val inputText: String,
    @JvmField val outputText: String,
    @JvmField var selected: Boolean,
    @JvmField var favoriteHistory: Boolean = false,
)
