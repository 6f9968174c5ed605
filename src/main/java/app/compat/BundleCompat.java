/*
 * Reads an ActivityResult from a Bundle in a way that works across platform versions, and returns
 * null when the key holds nothing or holds a different type.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

public final class BundleCompat {

  /**
   * Returns the value associated with the given key, or {@code null} if
   * no mapping of the desired type exists for the given key or a {@code null}
   * value is explicitly associated with the key.
   *
   * @param key a String, or {@code null}
   * @return a Parcelable value, or {@code null}
   */
  public static Object getParcelableCompat(
    Bundle in,
    String key
  ) {
    // From API 34 the typed getParcelable does the class check itself; earlier versions fetch the
    // value untyped and check it by hand.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Api34Impl.getParcelable(in, key);
    } else {
      Parcelable parcelable = in.getParcelable(key);
      // isInstance is also false for null, so an absent key and a Parcelable of another class both
      // give null.
      return ActivityResult.class.isInstance(parcelable) ? parcelable : null;
    }
  }

  /**
   * Holds the API 34 call in its own class, which is reached only behind the version check.
   */
  public static final class Api34Impl {

    public static Object getParcelable(
      Bundle in,
      String key
    ) {
      return in.getParcelable(key, ActivityResult.class);
    }
  }
}
