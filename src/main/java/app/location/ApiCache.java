/*
 * Stops a fused location update stream when invoked: it cancels the held coroutine job, then
 * unregisters the held callback from the held client, and returns Unit.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ApiCache implements Function0 {
  public final Job job;
  public final FusedLocationProviderClient client;
  public final LocationCallback callback;

  public ApiCache(Job d0_2, FusedLocationProviderClient h_2, LocationCallback locationUpdateCallback) {
    this.job = d0_2;
    this.client = h_2;
    this.callback = locationUpdateCallback;
  }

  @Override
  public final Object invoke() {
    // A null cause makes the job cancel with a default CancellationException.
    this.job.cancel((CancellationException) null);
    // This removes only the callback instance stored here, so it must be the one that was
    // registered with this client.
    this.client.removeLocationUpdates(this.callback);
    return Unit.INSTANCE;
  }
}
