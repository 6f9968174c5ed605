/*
 * Completes a request to clear all cookies. When the WebView cookie store reports that removal is
 * done, this callback flushes WebView cookies, empties the persisted cookie list and resumes the
 * suspended caller.
 */
package app.cookie;

import android.webkit.ValueCallback;

import kotlin.Unit;

import kotlin.coroutines.SafeContinuation;

public final class CookieClearCallback<T> implements ValueCallback {
    public final SafeContinuation $continuation;

    public CookieClearCallback(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean result = (Boolean) obj;
        android.webkit.CookieManager cookieManager = CookieStore2.getWebViewCookieManager();
        cookieManager.flush();
        CookieItemRepository cookieItemRepository = CookieStore2.repository;
        // Holding the repository lock keeps the clear from interleaving with addCookieItem, which
        // synchronizes on the same object; persist then stores the now empty list.
        synchronized (cookieItemRepository) {
            cookieItemRepository.data.items.clear();
            cookieItemRepository.persist();
        }
        // Resumes the caller with Unit whatever Boolean WebView reported.
        this.$continuation.resumeWith(Unit.INSTANCE);
    }
}
