/*
 * Only location changes reach the callback. Provider enable and disable events and status changes
 * are otherwise ignored.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.dependencies.CallbackHandler;

/** An [android.location.LocationListener] that forwards location updates to a callback. */
public final class LocationListenerAdapter implements LocationListener {
  public final CallbackHandler callback;

  public LocationListenerAdapter(CallbackHandler callback) {
    this.callback = callback;
  }

  @Override
  public final void onLocationChanged(Location location) {
    // A null location throws before the callback runs.
    Intrinsics.checkNotNullParameter(location, "location");
    this.callback.invoke(location);
  }

  @Override
  public final void onProviderDisabled(String provider) {
    // A null provider name throws even though the event is otherwise ignored.
    Intrinsics.checkNotNullParameter(provider, "provider");
  }

  @Override
  public final void onProviderEnabled(String provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
  }

  /**
   * Status changes are dropped without any check.
   */
  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
  }
}
