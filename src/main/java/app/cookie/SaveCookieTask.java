/*
 * Passed by CookieSync into ClearSessionCoroutine. When invoked, it wraps the origin URL in a
 * one-element set and calls CookieStore2.persistCookies with a ResumeCallback for the suspended
 * caller.
 */
package app.cookie;

import okhttp3.HttpUrl;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.functions.Function0;

import java.util.HashSet;

import kotlin.Unit;

public final class SaveCookieTask implements Function0 {
    public final HttpUrl $url;
    public final SafeContinuation $continuation;

    public SaveCookieTask(HttpUrl parsedUrl, SafeContinuation continuation) {
        this.$url = parsedUrl;
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        CookieStore2 cookieStore2 = CookieStore2.instance;
        HttpUrl parsedUrl = this.$url;
        ResumeCallback resumeCallback = new ResumeCallback(this.$continuation);
        // persistCookies is synchronized on the same object, so it re-enters the monitor taken
        // here.
        synchronized (cookieStore2) {
            // Capacity 1 fits the single origin URL passed to persistCookies.
            HashSet persistedCookies = new HashSet(1);
            persistedCookies.add(parsedUrl);
            cookieStore2.persistCookies(persistedCookies, resumeCallback);
        }
        return Unit.INSTANCE;
    }
}
