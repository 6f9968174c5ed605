/*
 * The step that CookieStore2.removeAllCookies posts to a Looper. It asks WebView to drop every
 * cookie and passes the waiting continuation to CookieClearCallback.
 */
package app.cookie;

import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.functions.Function0;

public final class RemoveAllCookiesTask implements Function0 {
    public final SafeContinuation $continuation;

    public RemoveAllCookiesTask(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        CookieStore2 cookieStore2 = CookieStore2.instance;
        android.webkit.CookieManager webViewCookieManager = CookieStore2.getWebViewCookieManager();
        // invoke returns at once; the continuation resumes only when WebView calls back.
        webViewCookieManager.removeAllCookies(new CookieClearCallback(this.$continuation));
        return Unit.INSTANCE;
    }
}
