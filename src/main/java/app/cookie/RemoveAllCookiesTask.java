package app.cookie;

import base.Unit;

import coroutines.SafeContinuation;

import functions.Provider;

public final class RemoveAllCookiesTask implements Provider {
    public final SafeContinuation $continuation;

    public RemoveAllCookiesTask(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object create() {
        CookieStore2 cookieStore2 = CookieStore2.instance;
        android.webkit.CookieManager webViewCookieManager = CookieStore2.getWebViewCookieManager();
        webViewCookieManager.removeAllCookies(new CookieClearCallback(this.$continuation));
        return Unit.INSTANCE;
    }
}
