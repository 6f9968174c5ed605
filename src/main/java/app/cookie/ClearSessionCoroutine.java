package app.cookie;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Removes the session cookies, then runs the follow-up task. */
public final class ClearSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 then;
    public int label;

    public ClearSessionCoroutine(Function0 then, Continuation continuation) {
        super(2, continuation);
        this.then = then;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearSessionCoroutine(this.then, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSessionCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object removed = CookieStore2.removeSessionCookies(this);
                if (removed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return removed;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.then.invoke();
        return Unit.INSTANCE;
    }
}
