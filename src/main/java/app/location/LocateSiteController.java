package app.location;

import kotlin.jvm.internal.Intrinsics;

import app.dependencies.ForwardToHandlerG;
import app.dependencies.RequestHandler;
import app.dependencies.SuspendCallAdapterF;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Collects the locate site response and presents site choice dialogs.
 */
public final class LocateSiteController {
  public final SuspendCallAdapterF onFailure;

  /** Receives the content request built for a selected site URL. */
  public final ForwardToHandlerG onResult;

  /** Receives hello and locate site requests for a selected site URL. */
  public final RequestHandler onSite;

  public androidx.appcompat.app.AlertDialog dialog;


  public LocateSiteController(
      StateFlow responseSource,
      SuspendCallAdapterF onFailure,
      ForwardToHandlerG onResult,
      RequestHandler onSite) {
    super();
    Intrinsics.checkNotNullParameter(responseSource, "locateSiteApiResponse");
    this.onFailure = onFailure;
    this.onResult = onResult;
    this.onSite = onSite;
    LocateSiteResponseCollector collector = new LocateSiteResponseCollector(responseSource, this, null);
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);
  }
}
