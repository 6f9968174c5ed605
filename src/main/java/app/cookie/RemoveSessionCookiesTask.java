package app.cookie;

import base.Unit;

import coroutines.SafeContinuation;

import functions.Provider;

public final class RemoveSessionCookiesTask implements Provider {
    public final SafeContinuation $continuation;

    public RemoveSessionCookiesTask(SafeContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object create() {
        android.webkit.CookieManager cookieManager = CookieStore2.getWebViewCookieManager();
        cookieManager.removeSessionCookies(new SessionFlushCallback(this.$continuation));
        return Unit.INSTANCE;
    }
}
