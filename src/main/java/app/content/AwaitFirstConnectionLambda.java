/*
 * A two-argument suspend lambda that tests one NetworkStatus value and yields true only when it is
 * a Disconnected status. Each call builds a fresh instance through create, stores the status in
 * value and then runs invokeSuspend on that instance, so calls never share a stored status.
 */
package app.content;

import network.NetworkStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.ConnectivityMessageViewModel$awaitFirstConnection$2", f = "ConnectivityMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class AwaitFirstConnectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwaitFirstConnectionLambda awaitFirstConnectionLambda = new AwaitFirstConnectionLambda(2, continuation);
        // The status handed to create is kept on the new instance; invokeSuspend reads it from
        // there and not from its own argument.
        awaitFirstConnectionLambda.value = obj;
        return (Continuation) awaitFirstConnectionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitFirstConnectionLambda) (Object) create((NetworkStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(obj);
        // Any other status gives false.
        return ((NetworkStatus) this.value) instanceof NetworkStatus.Disconnected;
    }

    public AwaitFirstConnectionLambda() {
        super(0, null);
        if (true) {
            throw null;
        }
    }

    public AwaitFirstConnectionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
