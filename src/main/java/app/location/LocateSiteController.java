package app.location;

import kotlin.jvm.internal.Intrinsics;

import app.dependencies.ForwardToHandlerG;
import app.dependencies.RequestHandler;
import app.dependencies.SuspendCallAdapterF;

import app.flow.W_2;

import j4.h0_2;

/**
 * Collects the locate site response and presents site choice dialogs.
 */
public final class LocateSiteController {
  public final SuspendCallAdapterF onFailure;

  /** Receives the content request built for a selected site URL. */
  public final ForwardToHandlerG onResult;

  /** Receives hello and locate site requests for a selected site URL. */
  public final RequestHandler onSite;

  public androidx.appcompat.app.d_2 dialog;


  public LocateSiteController(
      W_2 responseSource,
      SuspendCallAdapterF onFailure,
      ForwardToHandlerG onResult,
      RequestHandler onSite) {
    super();
    Intrinsics.checkNotNullParameter(responseSource, "locateSiteApiResponse");
    this.onFailure = onFailure;
    this.onResult = onResult;
    this.onSite = onSite;
    LocateSiteResponseCollector collector = new LocateSiteResponseCollector(responseSource, this, null);
    k3.b_2.d(h0_2.c, null, null, collector, 3);
  }
}
