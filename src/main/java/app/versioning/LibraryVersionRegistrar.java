/*
 * Factory that creates a LibraryVersion whose version is read from the container's Context at
 * creation time.
 */
package app.versioning;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory {

  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor<Context> versionExtractor;

  public LibraryVersionRegistrar(String libraryName,
      LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  /**
   * If the extractor returns null, the LibraryVersion constructor throws
   * NullPointerException("Null version").
   */
  @Override
  public final Object create(ComponentContainer container) {
    return new LibraryVersion(
        libraryName,
        versionExtractor.extract((Context) container.get(Context.class))
    );
  }
}
