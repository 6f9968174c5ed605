/*
 * Dialog negative-button handler that clears the requester's pending request and resumes the
 * waiting continuation with Unit.INSTANCE.
 */
package app.activity;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
  public final CompletableDeferred continuation;
  public final EnableLocationServiceRequester requester;

  public NegativeClickListener(EnableLocationServiceRequester requester,
                               CompletableDeferred continuation) {
    this.requester = requester;
    this.continuation = continuation;
  }

  @Override
  public final void onClick(DialogInterface dialogInt, int which) {
    // The request is cleared before resuming, so code that continues from the continuation sees no
    // pending request.
    this.requester.pendingRequest = null;
    Unit unit = Unit.INSTANCE;
    this.continuation.complete(unit);
  }
}
