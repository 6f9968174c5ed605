package app.cookie;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Removes all cookies, sets back the given ones (URL and its cookies), then calls back. */
public final class ClearAllExceptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Pair<HttpUrl, List<Cookie>>> keep;
    public final ResumeCallback resumeCallback;
    public int label;

    public ClearAllExceptCoroutine(List keep, ResumeCallback resumeCallback, Continuation continuation) {
        super(2, continuation);
        this.keep = keep;
        this.resumeCallback = resumeCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAllExceptCoroutine(this.keep, this.resumeCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAllExceptCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        CookieStore2 cookieStore2 = CookieStore2.instance;
        synchronized (cookieStore2) {
            Iterator<Pair<HttpUrl, List<Cookie>>> it = this.keep.iterator();
            while (it.hasNext()) {
                Pair<HttpUrl, List<Cookie>> pair = it.next();
                cookieStore2.setCookies(pair.getFirst(), pair.getSecond());
            }
        }
        CookieStore2.getWebViewCookieManager().flush();
        this.resumeCallback.invoke();
        return Unit.INSTANCE;
    }
}
