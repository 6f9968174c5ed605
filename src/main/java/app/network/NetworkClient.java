/*
 * Builds the shared HTTP client and an image loader that fetches through it. createService sets up
 * the client with a disk cache, the shared cookie jar, timeouts, cacheInterceptor and an
 * authenticator. It then publishes the client in static fields read elsewhere, so it must run
 * before getClient or the image downloader is used. HeaderInterceptor adds site and client headers
 * to each image request and runs it synchronously on that client.
 */
package app.network;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.auth.AppPreferences;
import app.cookie.CookieStore2;
import app.site.KurogoSite;
import welbemex.kurogo.application.KurogoApplication;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkClient {
    /**
     * Null until createService runs, and replaced on each later call.
     */
    public static OkHttpClient client;
    // Follows redirects itself and refreshes cached pages; the graph sets its callbacks
    public static final KurogoCacheInterceptor cacheInterceptor = new KurogoCacheInterceptor();

    public final Picasso createService() {
        Context application = KurogoApplication.instance;
        // Fails at once when the application instance is not yet set.
        if (application == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context appContext = application.getApplicationContext();
        
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(HttpClientFactory.createCache(KurogoApplication.instance));
        builder.cookieJar(CookieStore2.instance);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(45L, unit);
        builder.writeTimeout(15L, unit);
        builder.readTimeout(30L, unit);
        // Turning off the client's own redirect handling leaves redirects to the interceptor added
        // next.
        builder.followRedirects(false);
        builder.addInterceptor(cacheInterceptor);
        builder.authenticator(new HttpAuthenticator());
        OkHttpClient okHttpClient = builder.build();
        client = okHttpClient;
        // The same client is handed to HttpClientFactory and CookieHelper, so all of these callers
        // share one cache, cookie jar and connection pool.
        HttpClientFactory.client = okHttpClient;
        CookieHelper.cookieStore = okHttpClient;

        HeaderInterceptor interceptor = new HeaderInterceptor();
        LruCache cache = new LruCache(appContext);
        Picasso service = new Picasso.Builder(appContext).downloader(interceptor).memoryCache(cache).build();
        return service;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static okhttp3.Cache cacheFor(Context context) {
        return HttpClientFactory.createCache(context);
    }

    public final class HeaderInterceptor implements Downloader {
        @Override
        public final Response load(Request chain) throws IOException {
            Request originalRequest = chain;
            Request.Builder newRequestBuilder = originalRequest.newBuilder();
            
            if (KurogoSite.baseUrl != null) {
                newRequestBuilder.header("X-Kurogo-BaseURL", KurogoSite.baseUrl);
            }
            if (KurogoSite.device != null) {
                newRequestBuilder.header("X-Kurogo-Device", KurogoSite.device);
            }
            if (KurogoSite.baseUrl != null) {
                newRequestBuilder.header("X-Kurogo-BaseURL", KurogoSite.baseUrl);
                if (KurogoSite.device != null) {
                    newRequestBuilder.header("X-Kurogo-Device", KurogoSite.device);
                }
            }
            newRequestBuilder.header("User-Agent", AppPreferences.getUserAgent());
            newRequestBuilder.header("X-Kurogo-Navigation-Version", "3");
            newRequestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");

            Request newRequest = newRequestBuilder.build();
            // execute blocks the calling thread until the response arrives. It uses the static
            // client, so createService must already have set it.
            Response response = client.newCall(newRequest).execute();
            return response;
        }

        @Override
        public final void shutdown() {
        }
    }
}
