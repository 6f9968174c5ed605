/*
 * Static helpers that each make one platform call: casting an object to an op-noted callback,
 * building animation bounds from lower and upper insets, and opening a CloseGuard.
 */
package app.platform;

import android.app.AppOpsManager;
import android.graphics.Insets;
import android.util.CloseGuard;
import android.view.WindowInsetsAnimation;

public final class PlatformApi {

  public static AppOpsManager.OnOpNotedCallback toOpNotedCallback(
    final Object callback
  ) {
    return (AppOpsManager.OnOpNotedCallback) callback;
  }

  public static WindowInsetsAnimation.Bounds createBounds(
    final Insets lowerBound,
    final Insets upperBound
  ) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static void openResponseBodyGuard(
    final CloseGuard closeGuard
  ) {
    // The string names the cleanup call that the guard reports if the resource is never closed.
    closeGuard.open("response.body().close()");
  }
}
