/*
 * Two platform helpers: one switches the status bars to light appearance, the other creates an
 * unopened CloseGuard.
 */
package app.platform;

import android.util.CloseGuard;
import android.view.WindowInsetsController;

public final class SystemBarsApi {

  public static void setLightSystemBars(
    final WindowInsetsController insetsController
  ) {
    // Passing the flag as both value and mask sets only that bit and leaves the other appearance
    // bits unchanged.
    insetsController.setSystemBarsAppearance(
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    );
  }

  public static CloseGuard createCloseGuard() {
    return new CloseGuard();
  }
}
