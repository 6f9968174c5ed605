/*
 * Builds log tags by prefixing labels with "TRuntime." and checks the level with Log.isLoggable
 * first, so message formatting and Log.e run only when that level is enabled for the tag.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class TagLogger {

  public static void logDebug(String label, String format, Object arg) {
    String resolved = tagFor(label);
    if (Log.isLoggable(resolved, Log.DEBUG)) {
      String message = String.format(format, arg);
    }
  }

  public static void logError(String label, String format, Exception ex) {
    String resolved = tagFor(label);
    if (Log.isLoggable(resolved, Log.ERROR)) {
      Log.e(resolved, format, ex);
    }
  }

  public static String tagFor(String label) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return "TRuntime.".concat(label);
    } else {
      // Below API 26 the tag is cut to 23 characters
      String maybe = "TRuntime.".concat(label);
      // The prefix takes 9 characters, so a 20-character label gives 29 and only its first 14
      // characters survive the cut.
      if (maybe.length() > 23) {
        return maybe.substring(0, 23);
      }
      return maybe;
    }
  }
}
