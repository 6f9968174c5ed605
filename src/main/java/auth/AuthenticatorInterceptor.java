/*
 * Applies a cached authenticator, chosen by the request's scheme, host and port, to each outgoing
 * request. The authenticator may return a rewritten request; when it returns null, the original
 * request is sent instead. A 401 answer to a request that had a cached entry removes that entry,
 * closes the failed body and resends the unmodified request once. With a null URL the key is null
 * and the map lookup uses that null key.
 */
package auth;

import com.burgstaller.okhttp.DefaultRequestCacheKeyProvider;
import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.platform.Platform;

public final class AuthenticatorInterceptor implements Interceptor {
    public final Map<String, CachingAuthenticator> cachedCredentials;
    public final DefaultRequestCacheKeyProvider lock;

    public AuthenticatorInterceptor(Map<String, CachingAuthenticator> map) {
        DefaultRequestCacheKeyProvider keyPolicy = new DefaultRequestCacheKeyProvider();
        this.cachedCredentials = map;
        this.lock = keyPolicy;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String key;
        Request request = chain.request();
        this.lock.getClass();
        this.lock.getClass();
        HttpUrl hostAndPort = request.url();
        if (hostAndPort == null) {
            key = null;
        } else {
            // Example: scheme https, host example.com and port 443 give the key
            // "https:example.com:443".
            key = hostAndPort.scheme() + ":" + hostAndPort.host() + ":" + hostAndPort.port();
        }
        CachingAuthenticator authenticator = this.cachedCredentials.get(key);
        // The route comes from the exchange's connection when one exists; otherwise authenticate
        // receives a null route.
        Connection connection = chain.connection();
        Route route = connection != null ? connection.route() : null;
        Request authenticatedRequest = authenticator != null ? authenticator.authenticateWithState(route, request) : null;
        Response response = chain.proceed(authenticatedRequest == null ? request : authenticatedRequest);
        int i = response.code();
        if (authenticator != null) {
            this.lock.getClass();
            // The retry runs only if the entry was still in the map and got removed here, so a key
            // triggers at most one retry. Later requests for that key find no authenticator.
            if (i == 401 && this.cachedCredentials.remove(key) != null) {
                // The failed response's body is closed before proceeding again so its resources
                // are released before the second exchange.
                response.body().close();
                Platform.Companion.get().log("Cached authentication expired. Sending a new request.", 4, null);
                Response retryResponse = chain.proceed(request);
                if (authenticator != null) {
                    this.lock.getClass();
                }
                return retryResponse;
            }
        }
        if (authenticator != null) {
            this.lock.getClass();
        }
        return response;
    }
}
