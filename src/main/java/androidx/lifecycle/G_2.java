/*
 * Suspend lambda that registers a LifecycleCoroutineScopeImpl as an observer of its lifecycle,
 * from inside the coroutine scope passed as its first argument. create copies the lambda with that
 * scope stored in c, and invoke builds a fresh copy through create and runs it at once.
 * invokeSuspend then does the work in one step, with no suspension point.
 */
package androidx.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

@DebugMetadata(
        c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1",
        f = "Lifecycle.kt",
        l = {},
        m = "invokeSuspend")
public final class G_2 extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public Object c;
    public final LifecycleCoroutineScopeImpl d;

    public G_2(LifecycleCoroutineScopeImpl lifecycleScope,
               Continuation<? super G_2> completion) {
        super(2, (Continuation)completion);
        this.d = lifecycleScope;
    }

    @Override
    public final Continuation<Unit> create
    (Object value, Continuation<?> completion) {
        G_2 action = new G_2(this
                .d, (Continuation)completion);
        action.c = value;
        return (Continuation<Unit>)(Continuation)action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((G_2)(Object)this.create((CoroutineScope)p1, (Continuation
                )p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // A failed result is rethrown before anything is registered.
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope)this.c;
        LifecycleCoroutineScopeImpl lifecycleScope = this.d;
        Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();


        // INITIALIZED ranks above only DESTROYED in the state order, so this tests that the
        // lifecycle is not destroyed; a destroyed lifecycle gets its scope's job cancelled instead
        // of an observer.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED)
                >= 0)
        {

            lifecycle.addObserver(lifecycleScope);

        } else {

            JobKt.cancel(scope.getCoroutineContext()
                    , (CancellationException)null);

        }

        return Unit.INSTANCE;
    }
}
