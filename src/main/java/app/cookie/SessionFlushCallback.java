/*
 * Completes a session-cookie removal. When WebView reports that it is done, this callback flushes
 * the cookie store and resumes the suspended caller; the persisted repository is left unchanged.
 */
package app.cookie;

import android.webkit.ValueCallback;

import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

public final class SessionFlushCallback<T> implements ValueCallback {
    public final SafeContinuation $continuation;

    public SessionFlushCallback(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean result = (Boolean) obj;
        android.webkit.CookieManager cookieManager = CookieStore2.getWebViewCookieManager();
        cookieManager.flush();
        // Resumes with Unit whatever Boolean WebView reported.
        this.$continuation.resumeWith(Unit.INSTANCE);
    }
}
