package app.model;

/**
 * A language row of gen A's pickers and app-language lists. The pickers read the flag as flag,
 * flagRes or flagResId and the name as name or languageName; each pair holds the same value.
 */
public final class Language {
    public final String name;
    public final String languageName;
    public final String code;
    public final int flag;
    /**
     * The only mutable field; it starts false and is set by whoever shows the list.
     */
    public boolean isSelected;

    public Language(String name, String code, int flag) {
        this.name = name;
        this.languageName = name;
        this.code = code;
        this.flag = flag;
    }

    public int getFlagRes() {
        return flag;
    }

    public int getFlagResId() {
        return flag;
    }
}
