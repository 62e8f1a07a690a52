/*
 * Builds LibraryInfo components either from a fixed name and version or from a version read out of
 * the Context when the component is created.
 */
package app.versioning;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public class LibraryVersionComponents {

  /**
   * The LibraryVersion is built now, so a null name or version throws here, and the constant
   * factory returns that same object.
   */
  public static Component<?> fixedComponent(String libraryName, String version) {
    LibraryVersion library = new LibraryVersion(libraryName, version);
    Component.Builder builder =
        Component.builder(LibraryInfo.class);
    builder.factory = new ConstantFactory(library, 0);
    return builder.build();
  }

  public interface VersionExtractor<T> {

    String extract(T appContext);
  }

  /**
   * Declares Context as a required dependency so that the registrar's create can fetch it from the
   * container and pass it to the extractor.
   */
  public static Component<?> dynamicComponent(
      String libraryName,
      LibraryVersionComponents.VersionExtractor<android.content.Context> versionExtractor) {
    Component.Builder builder =
        Component.builder(LibraryInfo.class);
    builder.add(Dependency.required(android.content.Context.class));
    builder.factory = new LibraryVersionRegistrar(libraryName, versionExtractor);
    return builder.build();
  }
}
