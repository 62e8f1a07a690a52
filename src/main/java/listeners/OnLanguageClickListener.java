package listeners;

/** Told which row of a gen-A language list was tapped (LanguageAdapter through MenuClickListener2). */
public interface OnLanguageClickListener {
    /**
     * As a single-method Java interface, Kotlin callers can pass a lambda for it.
     */
    void onLanguageClick(int position);
}
