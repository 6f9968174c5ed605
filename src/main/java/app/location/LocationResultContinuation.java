package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CompletableDeferred;

/** Continuation state for {@link LocationProviderLocationRepository#getLocationResult}. */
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
  public final LocationProviderLocationRepository owner;

  public LocationResultContinuation(LocationProviderLocationRepository repository, ContinuationImpl r1) {
    super(r1);
    this.owner = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.data = obj;
    this.labelFlags |= Integer.MIN_VALUE;
    return this.owner.getLocationResult(this);
  }
}
