package app.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The shared client and request builders carrying the site headers. */
public final class HttpClientProvider {

    public static OkHttpClient getClient() {
        return HttpClientFactory.getClient();
    }

    public static Request.Builder newRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        HttpClientFactory.prepareRequest(builder);
        return builder;
    }
}
