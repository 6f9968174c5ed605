package app.cookie;

import callback.CompletionCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Removes every cookie (WebView and the kept repository), then tells the callback. */
public final class ClearCookiesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionCallback callback;
    public int label;

    public ClearCookiesTask(CompletionCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearCookiesTask(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCookiesTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object removed = CookieStore2.removeAllCookies(this);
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
        if (this.callback != null) {
            this.callback.onComplete();
        }
        return Unit.INSTANCE;
    }
}
