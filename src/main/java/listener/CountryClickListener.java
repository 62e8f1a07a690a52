package listener;

/**
 * A pick in gen A's language list (CountryAdapter2): the row's position in the shown list and the
 * language's code. LanguageActivity takes it as onLanguageSelected; the row's click listener
 * sends it as onCountryClick.
 */
public interface CountryClickListener {
    void onLanguageSelected(int position, String code);

    /**
     * The default only forwards, so an implementer that overrides it without calling
     * onLanguageSelected bypasses that method.
     */
    default void onCountryClick(int position, String code) {
        onLanguageSelected(position, code);
    }
}
