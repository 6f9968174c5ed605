/*
 * Dialog negative-button handler that clears the requester's pending request and resumes the
 * waiting continuation with M3.m_2.a.
 */
package app.activity;

import android.content.DialogInterface;

import j4.q_2;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
  public final q_2 continuation;
  public final EnableLocationServiceRequester requester;

  public NegativeClickListener(EnableLocationServiceRequester requester,
                               q_2 continuation) {
    this.requester = requester;
    this.continuation = continuation;
  }

  @Override
  public final void onClick(DialogInterface dialogInt, int which) {
    // The request is cleared before resuming, so code that continues from the continuation sees no
    // pending request.
    this.requester.pendingRequest = null;
    M3.m_2 unit = M3.m_2.a;
    this.continuation.t(unit);
  }
}
