/*
 * Runnable that clears the WebView cache, including its disk files, and evicts every entry from
 * the shared OkHttp client's cache. It then signals completion through the callback.
 */
package app.network;

import android.content.Context;
import android.webkit.WebView;

import callback.CompletionCallback;
import logging.Logger;
import okhttp3.Cache;

public final class WebCacheCleaner implements Runnable {
    public final Context context;
    public final CompletionCallback callback;

    public WebCacheCleaner(Context context, CompletionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        CompletionCallback callback = this.callback;
        // A failure in either step is only logged. If the WebView step throws, the OkHttp eviction
        // is skipped.
        try {
            new WebView(context).clearCache(true);
            Cache cache = HttpClientProvider.getClient().cache();
            if (cache != null) {
                cache.evictAll();
            }
        } catch (Exception e) {
            Logger.log.debug("Exception in clearApplicationWebCaches: " + e.toString(), new Object[0]);
        } finally {
            // The finally block runs the callback whether clearing succeeded or failed, and a null
            // callback is allowed.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
