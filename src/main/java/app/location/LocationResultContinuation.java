/*
 * Keeps the suspended state of the repository's fetchLocation between resumptions: two saved
 * deferreds, the value last resumed with, a state label with a resume flag, and the repository it
 * runs on.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CompletableDeferred;

/** Continuation state for {@link LocationRepository#fetchLocation}. */
@DebugMetadata(
    c = "welbemex.kurogo.location.LocationProviderLocationRepository",
    f = "LocationProviderLocationRepository.kt",
    l = {49, 53},
    m = "getLocationResult")
public final class LocationResultContinuation extends ContinuationImpl {
  public CompletableDeferred lastResult;
  public CompletableDeferred resultHolder;
  public Object data;
  public int labelFlags;
  public final LocationRepository owner;

  public LocationResultContinuation(LocationRepository repository, ContinuationImpl r1) {
    super(r1);
    this.owner = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the value or failure that the awaited step resumed with.
    this.data = obj;
    // The sign bit marks a resumption, so fetchLocation continues from the saved state instead of
    // starting again.
    this.labelFlags |= Integer.MIN_VALUE;
    return this.owner.fetchLocation(this);
  }
}
