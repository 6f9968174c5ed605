/*
 * A suspend lambda that runs on each Unit signal it receives and, only while the view model
 * reports a live connection, starts a refresh job in that view model's scope. The lambda holds
 * just the view model: create copies it into a new instance for each call, and the Unit value
 * itself is ignored.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "welbemex.kurogo.content.ConnectivityMessageViewModelBinder$bind$2", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindConnectivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityMessageViewModel viewModel;

    public BindConnectivityLambda(ConnectivityMessageViewModel connectivityMessageViewModel, Continuation<? super BindConnectivityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = connectivityMessageViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BindConnectivityLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindConnectivityLambda) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConnectivityMessageViewModel connectivityMessageViewModel = this.viewModel;
        // The connected LiveData is read at this moment. A null or FALSE value, including before
        // it has produced anything, skips the refresh.
        if (Intrinsics.areEqual(connectivityMessageViewModel.connected.getValue(), Boolean.TRUE)) {
            // Launching the job instead of running it inline returns at once, so the signal
            // handler never waits for the refresh to finish.
            BuildersKt.launch(connectivityMessageViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectivityRefreshJob(connectivityMessageViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
