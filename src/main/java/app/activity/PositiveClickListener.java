/*
 * Dialog positive-button handler that launches a LocationSettingsWaiter coroutine in the captured
 * scope. It hands that coroutine the requester and the pending CompletableDeferred continuation.
 */
package app.activity;

import android.content.DialogInterface;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CompletableDeferred continuation;
    public final CoroutineScope scope;
    public final EnableLocationServiceRequester requester;

    public PositiveClickListener(CoroutineScope scope, EnableLocationServiceRequester requester,
                                 CompletableDeferred continuation) {
        this.scope = scope;
        this.requester = requester;
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInt, int which) {
        // dialogInt and which are ignored, so every click launches the same coroutine.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LocationSettingsWaiter(this.requester,
                this.continuation));
    }
}
