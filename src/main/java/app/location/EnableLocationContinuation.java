/*
 * Holds the suspended state of requestEnableLocationService between resumptions: the saved
 * LocationRequest, the value last resumed with, the state label and the provider it runs on.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.google.android.gms.location.LocationRequest;

/** Continuation state for {@link PlayServicesLocationProvider#requestEnableLocationService}. */
@DebugMetadata(
    c = "welbemex.kurogo.location.PlayServicesLocationProvider",
    f = "PlayServicesLocationProvider.kt",
    l = {103, 124},
    m = "requestEnableLocationService")
public final class EnableLocationContinuation extends ContinuationImpl {
  public LocationRequest request;
  public Object result;
  public int label;
  public final PlayServicesLocationProvider owner;

  public EnableLocationContinuation(PlayServicesLocationProvider playServicesLocationProvider,
                                    ContinuationImpl r2) {
    super(r2);
    this.owner = playServicesLocationProvider;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the value or failure that the awaited step resumed with, so the method can read it.
    this.result = obj;
    // Setting the sign bit of label marks this object as a resumption, so the method continues
    // from the saved state instead of starting a new call.
    this.label |= Integer.MIN_VALUE;
    // The request argument is null here because the saved state travels in this continuation.
    return PlayServicesLocationProvider.requestEnableLocationService(this.owner, null, this);
  }
}
