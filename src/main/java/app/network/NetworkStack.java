package app.network;

import android.content.Context;

import okhttp3.OkHttpClient;

/** Ends the shared HTTP client when the application ends: no new calls, idle connections closed. */
public final class NetworkStack {

    private NetworkStack() {
    }

    public static void close(Context context, Runnable onClosed) {
        OkHttpClient client = NetworkClient.client;
        if (client != null) {
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
            NetworkClient.client = null;
        }
        if (onClosed != null) {
            onClosed.run();
        }
    }
}
