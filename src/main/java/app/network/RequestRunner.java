package app.network;

import A5.A_2;
import A5.C_2;
import A5.E_2;
import A5.w_2;

import java.util.Map;

public final class RequestRunner {

    public static Object execute(HttpRequestParams requestParams, S3.c_2 continuation) {
        j4.j_2 cancellableCoroutine = new j4.j_2(1, R3.d_2.c(continuation));
        cancellableCoroutine.r();
        
        D2.d_2 networkCallback = new D2.d_2(cancellableCoroutine);
        
        String body = requestParams.postBody;
        String requestMethod = requestParams.method;
        E_2 requestBodyObj = null;
        if (body != null) {
            // Only POST requests carry a body
            if (requestMethod == null || !requestMethod.equals("POST")) {
                body = null;
            }
            if (body != null) {
                byte[] bytes = body.getBytes(h4.a_2.b);
                int length = bytes.length;
                B5.e_2.a(bytes.length, 0, length);
                requestBodyObj = new E_2(null, length, bytes);
            }
        }
        
        C_2.a_2 requestBuilder = new C_2.a_2();
        requestBuilder.e(requestParams.requestUrl);
        requestBuilder.d(requestMethod, requestBodyObj);
        
        if (requestParams.headers != null) {
            Map<String, String> headers = requestParams.headers;
            String[] namesAndValues = new String[headers.size() * 2];
            int i = 0;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = h4.o_2.D(entry.getKey()).toString();
                String value = h4.o_2.D(entry.getValue()).toString();
                B5.c_2.b(name);
                B5.c_2.c(value, name);
                namesAndValues[i] = name;
                namesAndValues[i + 1] = value;
                i += 2;
            }
            requestBuilder.c(new w_2(namesAndValues));
        }
        
        HttpClientFactory.prepareRequest(requestBuilder);
        C_2 request = new C_2(requestBuilder);
        
        if (!requestParams.isForceNetwork) {
            A_2 client = HttpClientFactory.getClient();
            client.a(request).e(networkCallback);
        } else {
            // Bypass the cache and go straight to the network
            A_2 client = HttpClientFactory.getClient();
            C_2.a_2 noCacheRequestBuilder = request.a();
            noCacheRequestBuilder.a(A5.e_2.n);
            C_2 noCacheRequest = new C_2(noCacheRequestBuilder);
            client.a(noCacheRequest).e(networkCallback);
        }
        
        Object result = cancellableCoroutine.q();
        return result;
    }

}
