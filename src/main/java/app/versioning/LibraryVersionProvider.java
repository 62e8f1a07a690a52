/*
 * Builds a user-agent string of "name/version" tokens separated by spaces, fixed at construction
 * from one set and extended on each request with the current entries of a LanguageStore.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionProvider implements UserAgentSource {

  public final String userAgent;
  public final LanguageStore source;

  public LibraryVersionProvider(Set<LibraryInfo> libraries, LanguageStore source) {
    this.userAgent = formatLibraries(libraries);
    this.source = source;
  }

  /**
   * Joins tokens with single spaces and no trailing space: {a 1, b 2} gives "a/1 b/2" in the set's
   * iteration order, and an empty set gives "".
   */
  public static String formatLibraries(Set<LibraryInfo> libraries) {
    StringBuilder result = new StringBuilder();
    for (Iterator<LibraryInfo> iterator = libraries.iterator(); iterator.hasNext();) {
      LibraryInfo library = iterator.next();
      result
          .append(library.getLibraryName())
          .append('/')
          .append(library.getVersion());
      if (iterator.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  /**
   * The source must be a set-backed LanguageStore; with userAgent "a/1" and entries {c 3} the
   * result is "a/1 c/3".
   */
  @Override
  public String getUserAgent() {
    if (source.getEntries().isEmpty()) {
      return userAgent;
    }
    return userAgent + ' ' + formatLibraries(source.getEntries());
  }
}
