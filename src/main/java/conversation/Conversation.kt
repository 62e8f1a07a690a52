package conversation

/**
 * A row of gen A's `conversation` table (helper/db AppDatabase): one spoken turn, from the left or
 * the right speaker, with its translation. Kotlin callers build it by these parameter names;
 * ConversationDaoImpl reads the columns through the getters named for them.
 */
class Conversation(
    val id: Int,
    @get:JvmName("getFromLeftTextInput") val spokenText: String,
    @get:JvmName("getFromLeftTextOutput") val translatedText: String,
    @get:JvmName("getToRightTextInput") val spokenTextTranslate: String,
    @get:JvmName("getToRightTextOutput") val translatedTextTranslate: String,
    val time: String,
    @get:JvmName("getLeftCountryFlag") val fromLanguageId: Int,
    @get:JvmName("getLeftCountryFlagOutput") val toLanguageId: Int,
    @get:JvmName("getLeftCountryCodeInput") val fromLanguageNameSpoken: String,
    @get:JvmName("getLeftCountryCodeOutput") val toLanguageNameSpoken: String,
    @get:JvmName("getRightCountryCodInput") val fromLanguageNameTranslate: String,
    @get:JvmName("getRightCountryCodeOutput") val toLanguageNameTranslate: String,
    @get:JvmName("isLeft") val fromLeft: Boolean,
    @get:JvmName("isRight") val fromRight: Boolean,
    @get:JvmName("isLeftSound") val left: Boolean,
    @get:JvmName("isRightSound") val right: Boolean,
    @get:JvmName("getDate") val lastConversationDate: String,
)
