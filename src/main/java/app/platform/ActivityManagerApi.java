/*
 * Wraps the query for this process's exit history; noop does nothing.
 */
package app.platform;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerApi {

  public static void noop() {}

  public static List getHistoricalExitReasons(
    final ActivityManager manager
  ) {
    // A null package means the caller's own package, and zero pid and zero count apply no filter
    // or limit.
    return manager.getHistoricalProcessExitReasons(
      null, 0, 0
    );
  }
}
