package app.cookie;

import http.ParsedUrl;

import base.Unit;

import coroutines.SafeContinuation;

import suspension.ContinuationUtils;
import suspension.CoroutineSingletons;

import lambdas.SuspendLambda;

import scopes.AppCoroutineScope;

import launcher.CoroutineLauncher;

import app.auth.AppPreferences;

import checks.Intrinsics;

public final class CookieSync {
    public static final Object syncCookies(SuspendLambda suspendLambda) {
        ParsedUrl parsedUrl;
        try {
            // Reduce the configured URL to its scheme and host
            String baseUrl = AppPreferences.getBaseUrl();
            Intrinsics.checkNotNull(baseUrl);
            ParsedUrl.Builder builder = new ParsedUrl.Builder();
            builder.parse(null, baseUrl);
            ParsedUrl fullUrl = builder.build();
            String scheme = fullUrl.scheme;
            String host = fullUrl.host;
            ParsedUrl.Builder originBuilder = new ParsedUrl.Builder();
            originBuilder.scheme(scheme);
            originBuilder.host(host);
            parsedUrl = originBuilder.build();
        } catch (Throwable unused) {
            parsedUrl = null;
        }
        if (parsedUrl != null) {
            SafeContinuation continuation = new SafeContinuation(ContinuationUtils.intercepted(suspendLambda));
            CookieStore2 cookieStore2 = CookieStore2.instance;
            SaveCookieTask saveCookieTask = new SaveCookieTask(parsedUrl, continuation);
            synchronized (cookieStore2) {
                CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new ClearSessionCoroutine(saveCookieTask, null), 3);
            }
            Object result = continuation.getOrThrow();
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
