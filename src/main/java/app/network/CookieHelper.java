package app.network;

import android.content.Context;

import app.cookie.CookieStore2;
import callback.CompletionCallback;
import okhttp3.OkHttpClient;

/** The HTTP side of an app reset: the shared client that carries the cookie store, its lock, and the cache clean-up. */
public final class CookieHelper {
    public static OkHttpClient cookieStore;
    public static final Object cookieLock = CookieStore2.instance;

    // Drops the WebView and HTTP caches on the main thread, then tells the callback
    public static void clearCookies(Context context, CompletionCallback callback) {
        SiteRefresher.refresh(context, callback);
    }
}
