/*
 * Abstract pair of library name and version, implemented by LibraryVersion.
 */
package app.versioning;

public abstract class LibraryInfo {

  public abstract String getLibraryName();

  public abstract String getVersion();
}
