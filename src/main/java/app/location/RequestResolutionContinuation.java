/*
 * Keeps the suspended state of requestResolution between resumptions: the saved response, two
 * saved deferreds, the value last resumed with, the state label and the provider it runs on.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CompletableDeferred;

/** Continuation state for {@link PlayServicesLocationProvider#requestResolution}. */
@DebugMetadata(
    c = "welbemex.kurogo.location.PlayServicesLocationProvider",
    f = "PlayServicesLocationProvider.kt",
    l = {135, 144, 149},
    m = "requestResolution")
public final class RequestResolutionContinuation extends ContinuationImpl {
  public Object response;
  public CompletableDeferred client;
  public CompletableDeferred callback;
  public Object result;
  public int label;
  public final PlayServicesLocationProvider owner;

  public RequestResolutionContinuation(PlayServicesLocationProvider playServicesLocationProvider,
                                       ContinuationImpl r2) {
    super(r2);
    this.owner = playServicesLocationProvider;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the value or failure that the awaited step resumed with.
    this.result = obj;
    // The sign bit marks a resumption, so requestResolution continues from the saved state. The
    // argument is null because the state travels in this object.
    this.label |= Integer.MIN_VALUE;
    return PlayServicesLocationProvider.requestResolution(this.owner, null, this);
  }
}
