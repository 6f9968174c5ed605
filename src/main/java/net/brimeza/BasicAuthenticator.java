/*
 * Adds HTTP Basic credentials to a request that received an auth challenge, choosing the origin or
 * proxy header from the response status. authenticate stores in proxyAuth whether the status was
 * 407, and both entry points then share withBasicCredentials. As a result, authenticateWithState reuses
 * the header choice left by the last authenticate call, or Authorization if authenticate has never
 * run.
 */
package net.brimeza;

import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.platform.Platform;

import okio.ByteString;

public final class BasicAuthenticator implements CachingAuthenticator {

    /**
     * Shared mutable state: only authenticate sets it, and withBasicCredentials reads it to pick
     * the header name.
     */
    public boolean proxyAuth;

    public final Credentials credentials;

    public final Charset charset;

    @Override
    public final Request authenticate(Route route, Response httpResponse) throws IOException {
        Request request = httpResponse.request();
        proxyAuth = httpResponse.code() == 407;
        return withBasicCredentials(request);
    }

    @Override
    public final Request authenticateWithState(Route route, Request request) throws IOException {
        return withBasicCredentials(request);
    }

    public final Request withBasicCredentials(Request request) {
        String headerField = proxyAuth ? "Proxy-Authorization" : "Authorization";
        String authHeader = request.header(headerField);
        // If the chosen header already starts with "Basic" (case-sensitive), the request already
        // carries Basic credentials, so null is returned instead of adding them again.
        if (null != authHeader && authHeader.startsWith("Basic")) {
            Platform.Companion.get().log("Previous basic authentication failed, returning null", 4, null);
            return null;
        } else {
            Credentials credentials = this.credentials;
            String username = credentials.getUserName();
            String password = credentials.getPassword();
            Charset charset = this.charset;
            // For username a and password b the header value becomes "Basic " plus the ByteString base64
            // encoding of the ISO-8859-1 bytes of "a:b"; characters that ISO-8859-1 cannot map
            // become the charset's replacement byte.
            String usernameAndPassword = username + ":" + password;
            ByteString empty = ByteString.EMPTY;
            byte[] bytes = usernameAndPassword.getBytes(charset);
            String str1 = "Basic ";
            String encoded = ByteString.of(bytes).base64();
            // The incoming request object is not modified here; a new Request is built from
            // request.newBuilder() with the header set.
            Request.Builder builder = request.newBuilder();
            builder.header(headerField, str1 + encoded);
            return new Request(builder);
        }
    }

    public BasicAuthenticator(Credentials credentials) {
        // ISO-8859-1 is fixed here, since no constructor accepts another charset.
        Charset charset = StandardCharsets.ISO_8859_1;
        this.credentials = credentials;
        this.charset = charset;
    }
}
