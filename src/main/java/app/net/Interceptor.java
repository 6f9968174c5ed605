/*
 * Declares the hook that maps an HttpResponse and Route to a Response.
 */
package app.net;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {

    // Default implementation that always returns null
    StringUtil DEFAULT = new StringUtil();

    Request intercept(Response contentResource, Route route) throws IOException;

}
