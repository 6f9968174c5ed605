package app.cookie;

import java.util.Iterator;
import java.util.LinkedHashSet;

import okhttp3.HttpUrl;

/** The stored cookies, in the order they were set. */
public final class CookieItemData {
    public final LinkedHashSet<CookieItem> items;

    public CookieItemData() {
        this(new LinkedHashSet<>());
    }

    public CookieItemData(LinkedHashSet<CookieItem> items) {
        this.items = items;
    }

    /**
     * The cookie named name that applies to url (its domain is the URL's host or a parent of it, its path a prefix
     * of the URL's path); of several, the one set last.
     */
    public static CookieItem findCookie(LinkedHashSet<CookieItem> items, HttpUrl url, String name) {
        CookieItem found = null;
        Iterator<CookieItem> it = items.iterator();
        while (it.hasNext()) {
            CookieItem item = it.next();
            if (!item.name.equals(name)) {
                continue;
            }
            int slash = item.domainAndPath.indexOf('/');
            String domain = slash < 0 ? item.domainAndPath : item.domainAndPath.substring(0, slash);
            String path = slash < 0 ? "/" : item.domainAndPath.substring(slash);
            String host = url.host();
            boolean domainMatches = host.equals(domain) || host.endsWith("." + domain);
            if (domainMatches && url.encodedPath().startsWith(path)) {
                found = item;
            }
        }
        return found;
    }
}
