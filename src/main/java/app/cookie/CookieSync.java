/*
 * Saves the cookies for the origin of the configured base URL. The URL is reduced to scheme and
 * host, then ClearSessionCoroutine is launched with a SaveCookieTask. The caller suspends until
 * that task's ResumeCallback resumes it. A missing or malformed base URL skips everything and
 * returns Unit at once.
 */
package app.cookie;

import okhttp3.HttpUrl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.auth.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class CookieSync {
    public static final Object syncCookies(Continuation suspendLambda) {
        HttpUrl parsedUrl;
        try {
            // Reduce the configured URL to its scheme and host
            String baseUrl = AppPreferences.getBaseUrl();
            Intrinsics.checkNotNull(baseUrl);
            // HttpUrl.get throws on a malformed URL; that throw and a failed null check both land
            // in the catch and leave parsedUrl null.
            HttpUrl fullUrl = HttpUrl.get(baseUrl);
            String scheme = fullUrl.scheme();
            String host = fullUrl.host();
            HttpUrl.Builder originBuilder = new HttpUrl.Builder();
            originBuilder.scheme(scheme);
            originBuilder.host(host);
            parsedUrl = originBuilder.build();
        } catch (Throwable unused) {
            parsedUrl = null;
        }
        if (parsedUrl != null) {
            SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(suspendLambda));
            CookieStore2 cookieStore2 = CookieStore2.instance;
            SaveCookieTask saveCookieTask = new SaveCookieTask(parsedUrl, continuation);
            // The launch happens under the CookieStore2 monitor, which SaveCookieTask and
            // persistCookies also take.
            synchronized (cookieStore2) {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSessionCoroutine(saveCookieTask, null));
            }
            // Either returns COROUTINE_SUSPENDED for the caller to propagate or, if already
            // resumed, completes with Unit.
            Object result = continuation.getOrThrow();
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
