/*
 * Declares the hook that maps an HttpResponse and Route to a Response.
 */
package app.net;

import java.io.IOException;

public interface Interceptor {

    // Default implementation that always returns null
    StringUtil DEFAULT = new StringUtil();

    Response intercept(HttpResponse contentResource, Route route) throws IOException;

}
