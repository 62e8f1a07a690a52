/*
 * Breadcrumb handler whose registration step only writes a debug log, and only when the
 * FirebaseCrashlytics tag allows DEBUG level.
 */
package app.crashlytics;

import android.util.Log;

public class BreadcrumbLogHandler implements BreadcrumbHandler {
  @Override
  public void registerHandler(BreadcrumbEvent breadcrumbEvent) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
