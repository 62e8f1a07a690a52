/*
 * Immutable pair of library name and version with value equality, used as a LibraryInfo component
 * and in user-agent strings.
 */
package app.versioning;

public final class LibraryVersion extends LibraryInfo {

  public final String libraryName;

  public final String version;

  /**
   * Both values are required; the name is checked first, so a null name is reported even when the
   * version is null too.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

  /**
   * Accepts any LibraryInfo, not only this class, and compares the name, then the version.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryInfo) {
      LibraryInfo that = (LibraryInfo) o;
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and xors in each field in turn; int overflow simply wraps, and the
   * result stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

}
