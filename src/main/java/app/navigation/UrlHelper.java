/*
 * Keeps a set of eight script, style, JSON, HTML and plain-text MIME types, filled once at class
 * load, and two URL string helpers.
 */
package app.navigation;

import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;

public final class UrlHelper {

    /**
     * Membership is by exact string, so "text/html; charset=utf-8" does not match.
     */
    public static final HashSet<String> SAFE_MIME_TYPES = new HashSet<>();

    static {
        Collections.addAll(SAFE_MIME_TYPES,
                "application/ecmascript",
                "application/javascript",
                "application/json",
                "text/css");
        Collections.addAll(SAFE_MIME_TYPES,
                "text/ecmascript",
                "text/html",
                "text/javascript",
                "text/plain");
    }

    public static String stripQuery(String url) {
        if (url == null) {
            return null;
        }

        // Cuts at the first '?', so any fragment after the query is dropped as well: "a?b#c"
        // becomes "a".
        int queryPosition = url.indexOf('?');
        if (queryPosition == -1) {
            return url;
        }

        return url.substring(0, queryPosition);
    }

    public static String hostAndPort(Uri parsedUrl) {
        String host = parsedUrl.getHost();
        int port = parsedUrl.getPort();
        return port != -1 ? host + ":" + port : host;
    }

    /**
     * The encoded path after the host of a link such as kgo://app/https%3A%2F%2Fexample.com, without its leading
     * slash; null when there is none.
     */
    public static String extractUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = Uri.parse(url).getEncodedPath();
        if (path == null) {
            return null;
        }
        String trimmed = path.replaceFirst("^[/]+", "");
        if (trimmed.isEmpty()) {
            return null;
        }
        return trimmed;
    }

    /** The URL of {@code uri}, still encoded, without its query and fragment. */
    public static String cleanUrl(Uri uri) {
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }
}
