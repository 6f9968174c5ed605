package app.network;

import android.content.Context;

import java.io.File;

import app.site.KurogoSite;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's HTTP cache and its shared OkHttp client (built and handed over by NetworkClient.createService). */
public final class HttpClientFactory {
    public static Cache cache;
    public static OkHttpClient client;

    public static synchronized Cache createCache(Context context) {
        if (cache == null) {
            cache = new Cache(new File(context.getCacheDir(), "http-cache"), 50L * 1024L * 1024L);
        }
        return cache;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    // The site headers every app request carries
    public static void prepareRequest(Request.Builder builder) {
        if (KurogoSite.baseUrl != null) {
            builder.header("X-Kurogo-BaseURL", KurogoSite.baseUrl);
        }
        if (KurogoSite.device != null) {
            builder.header("X-Kurogo-Device", KurogoSite.device);
        }
        builder.header("X-Kurogo-Navigation-Version", "3");
    }
}
