/*
 * Presents the WebView cookie store as a java.net CookieManager, so code using the default
 * CookieHandler sends WebView cookies. It only reads: put stores nothing and getCookieStore
 * throws.
 */
package app.cookie;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CookieManagerAdapter extends CookieManager {
    public final android.webkit.CookieManager webkitManager;

    public CookieManagerAdapter(android.webkit.CookieManager cookieManager) {
        this.webkitManager = cookieManager;
    }

    @Override
    public final Map<String, List<String>> get(URI uri, Map<String, List<String>> map) {
        // A null URI gives an empty map without consulting WebView.
        String uriString = uri != null ? uri.toString() : null;
        if (uriString == null) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // WebView returns every cookie for the URL as one string, e.g. "a=1; b=2", which becomes
        // the single value of a Cookie header.
        String cookie = this.webkitManager.getCookie(uriString);
        if (cookie != null) {
            linkedHashMap.put("Cookie", CollectionsKt.listOf(cookie));
        }
        return linkedHashMap;
    }

    @Override
    public final CookieStore getCookieStore() {
        throw new UnsupportedOperationException();
    }

    /**
     * Response cookies passed here are ignored.
     */
    @Override
    public final void put(URI uri, Map<String, List<String>> map) {
    }
}
