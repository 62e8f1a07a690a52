package app.model;

/**
 * A translation language of gen A's text pickers: id is its position in Languages.languages,
 * locale the language it translates to and from, code its voice-input tag ("" where there is none,
 * which dims the microphone), recent marks it as the latest pick in the recent list.
 */
public final class Language2 {
    public final String name;
    public final String code;
    public final String locale;
    /**
     * Position in Languages.languages; keep it in step if that list changes order.
     */
    public final int id;
    public final int flagRes;
    public boolean selected;
    /**
     * Starts false for every new instance and is set only afterwards.
     */
    public boolean recent;

    public Language2(String name, String code, String locale, int id, int flagRes, boolean selected) {
        this.name = name;
        this.code = code;
        this.locale = locale;
        this.id = id;
        this.flagRes = flagRes;
        this.selected = selected;
    }
}
