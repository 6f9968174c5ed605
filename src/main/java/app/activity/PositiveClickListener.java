/*
 * Dialog positive-button handler that launches a LocationSettingsWaiter coroutine in the captured
 * scope. It hands that coroutine the requester and the pending q_2 continuation.
 */
package app.activity;

import android.content.DialogInterface;

import j4.F_2;
import j4.q_2;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final q_2 continuation;
    public final F_2 scope;
    public final EnableLocationServiceRequester requester;

    public PositiveClickListener(F_2 scope, EnableLocationServiceRequester requester,
                                 q_2 continuation) {
        this.scope = scope;
        this.requester = requester;
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInt, int which) {
        // dialogInt and which are ignored, so every click launches the same coroutine.
        k3.b_2.d(this.scope, null,
                null, new LocationSettingsWaiter(this.requester,
                this.continuation, null), 3);
    }
}
