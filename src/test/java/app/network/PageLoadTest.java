package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.cookie.CookieStore2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import site.WithSite;

/** Page loads (A7) and cookies (A9) through RequestRunner and the client the application builds. */
@RunWith(RobolectricTestRunner.class)
public class PageLoadTest extends WithSite {
    private Response load(String path, String method, String body) throws InterruptedException {
        java.util.Map<String, String> headers = body == null ? null
                : java.util.Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
        HttpRequestParams params = new HttpRequestParams(site.baseUrl() + path, method, headers, false, body);
        return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RequestRunner.execute(params, continuation));
    }

    @Test
    public void pageIsCachedAndRedirectsAreFollowed() throws Exception {
        Response first = load("news/", "GET", null);
        assertEquals(200, first.code());
        assertNotNull(first.header("ETag"));
        first.close();
        Response again = load("news/", "GET", null);
        assertNotNull(again.cacheResponse());
        again.close();

        Response protectedPage = load("protected/", "GET", null);
        assertEquals(200, protectedPage.code());
        assertEquals(302, protectedPage.priorResponse().code());
        assertTrue(protectedPage.request().url().toString().startsWith(site.baseUrl() + "login"));
    }

    @Test
    public void signInGivesLoginCodeAndSharesTheSessionCookie() throws Exception {
        Response signIn = load("login", "POST", "username=alice&password=wonderland&_kgologin_from_url="
                + java.net.URLEncoder.encode(site.baseUrl() + "protected/", "UTF-8"));

        assertEquals(603, signIn.code());
        String cookies = CookieStore2.getWebViewCookieManager().getCookie(site.baseUrl());
        assertNotNull(cookies);
        Response page = load("protected/", "GET", null);
        assertEquals(200, page.code());
        assertEquals(null, page.priorResponse());
    }

    @Test
    public void removedCookiesEndTheSession() throws Exception {
        load("login", "POST", "username=alice&password=wonderland").close();
        kotlinx.coroutines.Job reset = BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CookieStore2.removeAllCookies(continuation));
        for (int i = 0; i < 100 && !reset.isCompleted(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Response page = load("protected/", "GET", null);
        assertEquals(302, page.priorResponse().code());
    }
}
