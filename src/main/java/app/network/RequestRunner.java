/*
 * Runs an asynchronous HTTP call as a suspending operation. execute builds an OkHttp request from
 * HttpRequestParams and sends it on the shared client. It then returns the continuation's result,
 * which is the suspension marker until the callback object resumes it.
 */
package app.network;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestRunner {

    public static Object execute(HttpRequestParams requestParams, Continuation continuation) {
        // The cancellable continuation wraps the caller's intercepted continuation, so resuming it
        // goes through the caller's dispatcher.
        CancellableContinuationImpl cancellableCoroutine = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCoroutine.initCancellability();
        
        D2.d_2 networkCallback = new D2.d_2(cancellableCoroutine);
        
        String body = requestParams.postBody;
        String requestMethod = requestParams.method;
        RequestBody requestBodyObj = null;
        if (body != null) {
            // Only POST requests carry a body
            if (requestMethod == null || !requestMethod.equals("POST")) {
                body = null;
            }
            if (body != null) {
                // The body is encoded as UTF-8 bytes with no media type.
                byte[] bytes = body.getBytes(Charsets.UTF_8);
                requestBodyObj = RequestBody.create(bytes, null);
            }
        }
        
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestParams.requestUrl);
        requestBuilder.method(requestMethod, requestBodyObj);
        
        if (requestParams.headers != null) {
            Map<String, String> headers = requestParams.headers;
            // Headers are trimmed and flattened into alternating name and value entries, so {" X-A
            // ": " 1 "} becomes ["X-A", "1"]. headers() replaces any headers set on the builder
            // before.
            String[] namesAndValues = new String[headers.size() * 2];
            int i = 0;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = StringsKt.trim((CharSequence) entry.getKey()).toString();
                String value = StringsKt.trim((CharSequence) entry.getValue()).toString();
                namesAndValues[i] = name;
                namesAndValues[i + 1] = value;
                i += 2;
            }
            requestBuilder.headers(Headers.of(namesAndValues));
        }
        
        // prepareRequest runs after the custom headers are set, so its changes to the builder come
        // last.
        HttpClientFactory.prepareRequest(requestBuilder);
        Request request = requestBuilder.build();
        
        if (!requestParams.isForceNetwork) {
            OkHttpClient client = HttpClientFactory.getClient();
            client.newCall(request).enqueue(networkCallback);
        } else {
            // Bypass the cache and go straight to the network
            OkHttpClient client = HttpClientFactory.getClient();
            Request.Builder noCacheRequestBuilder = request.newBuilder();
            noCacheRequestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            Request noCacheRequest = noCacheRequestBuilder.build();
            client.newCall(noCacheRequest).enqueue(networkCallback);
        }
        
        // getResult returns the suspension marker while the callback has not yet resumed, which
        // makes the caller suspend until the response or failure arrives.
        Object result = cancellableCoroutine.getResult();
        return result;
    }

}
