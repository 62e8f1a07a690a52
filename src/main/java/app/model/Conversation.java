package app.model;

/**
 * A bubble of gen A's conversation tab (app.click.ConversationAdapter), made from a saved turn. A
 * left turn (isLeft) shows leftText over its translation leftTranslation, with the two languages'
 * flags imageRes and secondaryImageRes, and reads out text in language; a right turn shows
 * rightText over rightTranslation, with iconRes and flagRes, and reads out rightTranslation in
 * rightLanguage. speakable and targetSpeakable are false where that language has no voice.
 */
public final class Conversation {
    public final int id;
    public final boolean isLeft;
    public final String leftText;
    public final String leftTranslation;
    public final String rightText;
    public final String rightTranslation;
    public final String text;
    public final String language;
    public final String rightLanguage;
    public final String time;
    public final boolean speakable;
    public final boolean targetSpeakable;
    public final int imageRes;
    public final int secondaryImageRes;
    public final int iconRes;
    public final int flagRes;

    /**
     * One saved turn fills either the left or the right pair; the other pair stays null, so
     * readers must branch on isLeft. Example: isLeft false, spoken "Hi", translation "Hola" gives
     * rightText "Hi", rightTranslation "Hola", leftText null.
     */
    public Conversation(int id, boolean isLeft, String spoken, String translation, String language, String time,
            boolean speakable, int spokenFlag, int translationFlag) {
        this.id = id;
        this.isLeft = isLeft;
        this.leftText = isLeft ? spoken : null;
        this.leftTranslation = isLeft ? translation : null;
        this.rightText = isLeft ? null : spoken;
        this.rightTranslation = isLeft ? null : translation;
        // text, rightLanguage and targetSpeakable repeat the shared values, and both flag pairs
        // match, so each bubble kind reads its own names.
        this.text = translation;
        this.language = language;
        this.rightLanguage = language;
        this.time = time;
        this.speakable = speakable;
        this.targetSpeakable = speakable;
        this.imageRes = spokenFlag;
        this.secondaryImageRes = translationFlag;
        this.iconRes = spokenFlag;
        this.flagRes = translationFlag;
    }
}
