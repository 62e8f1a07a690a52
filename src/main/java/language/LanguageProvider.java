/*
 * The one-method contract that LanguageManager forwards its language queries to.
 */
package language;

public interface LanguageProvider {
    String getLanguageCode();
}
