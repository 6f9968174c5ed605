/*
 * Bundles what one HTTP request needs: URL, method, optional headers map, a force-network flag and
 * an optional POST body. The mask-taking constructor and copy$default follow the Kotlin
 * default-argument pattern, in which a set bit picks the default or existing value for that
 * parameter. equals, hashCode and toString cover all five fields. setReferrer writes into the
 * stored headers map itself.
 */
package app.network;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestParams {
    public final Map<String, String> headers;
    public final boolean isForceNetwork;
    public final String method;
    public final String postBody;
    public final String requestUrl;

    public HttpRequestParams(String requestUrl, String method, Map<String, String> headers, boolean isForceNetwork, String postBody) {
        this.requestUrl = requestUrl;
        this.method = method;
        this.headers = headers;
        this.isForceNetwork = isForceNetwork;
        this.postBody = postBody;
    }

    /**
     * A set bit keeps the value from params: bit 1 keeps requestUrl, bit 4 keeps headers and bit
     * 16 keeps postBody. isForceNetwork is always copied. Example: mask 6 keeps the method and
     * headers but takes the URL and body that were passed in.
     */
    public static HttpRequestParams copy$default(HttpRequestParams params, String requestUrl, Map headers, String postBody, int mask) {
        if ((mask & 1) != 0) {
            requestUrl = params.requestUrl;
        }
        String newRequestUrl = requestUrl;
        // without the method bit a copy always becomes a POST request
        String newMethod = (mask & 2) != 0 ? params.method : "POST";
        if ((mask & 4) != 0) {
            headers = params.headers;
        }
        Map newHeaders = headers;
        boolean forceNetwork = params.isForceNetwork;
        if ((mask & 16) != 0) {
            postBody = params.postBody;
        }
        String newPostBody = postBody;
        return new HttpRequestParams(newRequestUrl, newMethod, newHeaders, forceNetwork, newPostBody);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HttpRequestParams)) {
                return false;
            }
            HttpRequestParams httpRequestParams = (HttpRequestParams) obj;
            if (!Intrinsics.areEqual(this.requestUrl, httpRequestParams.requestUrl) || !Intrinsics.areEqual(this.method, httpRequestParams.method) || !Intrinsics.areEqual(this.headers, httpRequestParams.headers) || this.isForceNetwork != httpRequestParams.isForceNetwork || !Intrinsics.areEqual(this.postBody, httpRequestParams.postBody)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Chains the fields with a multiplier of 31, as a Kotlin data class does. Null headers and
        // a null postBody contribute 0, while method and requestUrl are dereferenced directly and
        // must be non-null.
        int base = (this.method.hashCode() + (this.requestUrl.hashCode() * 31)) * 31;
        Map<String, String> map = this.headers;
        int hashCode = (Boolean.hashCode(this.isForceNetwork) + ((base + (map == null ? 0 : map.hashCode())) * 31)) * 31;
        String str = this.postBody;
        int postBodyHash = 0;
        if (str != null) {
            postBodyHash = str.hashCode();
        }
        return hashCode + postBodyHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HttpRequestParams(requestUrl=");
        builder.append(this.requestUrl);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", headers=");
        builder.append(this.headers);
        builder.append(", isForceNetwork=");
        builder.append(this.isForceNetwork);
        builder.append(", postBody=");
        builder.append(this.postBody);
        builder.append(")");
        return builder.toString();
    }

    public HttpRequestParams(String requestUrl, String method, Map headers, int mask) {
        // Bit 2 forces GET and bit 4 sets headers to null. isForceNetwork is true only when bit 8
        // is clear, and the body is always null. Example: mask 8 keeps the method and headers that
        // were passed in but sets isForceNetwork to false.
        this(requestUrl, (mask & 2) != 0 ? "GET" : method, (mask & 4) != 0 ? null : headers, (mask & 8) == 0, (String) null);
    }

    /** Sends [referrer], the page the request was made from, as the request's Referer header. */
    public final void setReferrer(String referrer) {
        // When headers is null there is no map to write into, so the referrer is not stored.
        if (this.headers != null) {
            this.headers.put("Referer", referrer);
        }
    }
}
