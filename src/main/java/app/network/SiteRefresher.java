package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.CompletionCallback;

/** A new deploy of the site: the cached pages (WebView and HTTP cache) are dropped on the main thread. */
public final class SiteRefresher {
    public static void refresh(Context context, CompletionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new WebCacheCleaner(context, callback));
    }
}
