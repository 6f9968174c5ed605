package app.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashSet;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;

/** Stored cookies (job A9): found again by the URL's host and path, the one set last winning. */
public class CookieItemDataTest {

    private static CookieItem item(HttpUrl url, String header) {
        Cookie cookie = Cookie.parse(url, header);
        return new CookieItem(cookie.domain() + cookie.path(), cookie.name(), cookie.toString());
    }

    @Test
    public void findsTheCookieSetLastForTheUrl() {
        HttpUrl site = HttpUrl.get("http://localhost:8765/");
        LinkedHashSet<CookieItem> items = new LinkedHashSet<>();
        items.add(item(site, "kgo_session=old; Path=/"));
        items.add(item(site, "kgo_session=new; Path=/"));
        items.add(item(HttpUrl.get("http://localhost:8765/news/"), "filter=a; Path=/news"));

        CookieItem found = CookieItemData.findCookie(items, HttpUrl.get("http://localhost:8765/protected/"), "kgo_session");

        assertEquals("new", Cookie.parse(site, found.setCookieHeader).value());
    }

    @Test
    public void otherPathsAndHostsDoNotMatch() {
        LinkedHashSet<CookieItem> items = new LinkedHashSet<>();
        items.add(item(HttpUrl.get("http://localhost:8765/news/"), "filter=a; Path=/news"));

        assertNull(CookieItemData.findCookie(items, HttpUrl.get("http://localhost:8765/"), "filter"));
        assertNull(CookieItemData.findCookie(items, HttpUrl.get("http://example.invalid/news/"), "filter"));
    }
}
