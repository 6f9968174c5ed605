/*
 * The step that CookieStore2.removeSessionCookies posts to a Looper. It asks WebView to drop
 * session cookies and lets SessionFlushCallback resume the caller.
 */
package app.cookie;

import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.functions.Function0;

public final class RemoveSessionCookiesTask implements Function0 {
    public final SafeContinuation $continuation;

    public RemoveSessionCookiesTask(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        android.webkit.CookieManager cookieManager = CookieStore2.getWebViewCookieManager();
        // invoke returns before removal ends; the continuation waits for the callback.
        cookieManager.removeSessionCookies(new SessionFlushCallback(this.$continuation));
        return Unit.INSTANCE;
    }
}
