package api.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import site.SiteServer;

/** Native login (job A/L3): the login redirect's markers are posted back and the answer becomes a LoginApiResponse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeLoginTest {
    private SiteServer site;
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();

    @Before
    public void start() throws IOException {
        site = SiteServer.start(0);
    }

    @After
    public void stop() {
        site.stop();
    }

    private String signIn(String user, String password) throws IOException {
        Request form = new Request.Builder().url(site.baseUrl() + "login")
                .post(new FormBody.Builder().add("username", user).add("password", password)
                        .add("_kgologin_from_url", site.baseUrl() + "protected/").build())
                .build();
        try (Response response = http.newCall(form).execute()) {
            return response.code() == 302 ? response.header("Location") : null;
        }
    }

    /** As LoginStateCollector does: POST the login URL's query as a form to the URL without it, map the JSON. */
    private LoginApiResponse postBack(String loginUrl, String fallbackReturnUrl) throws IOException {
        Uri uri = Uri.parse(loginUrl);
        String url = uri.buildUpon().clearQuery().build().toString();
        Request post = new Request.Builder().url(url)
                .post(RequestBody.create(uri.getEncodedQuery(), MediaType.get("application/x-www-form-urlencoded")))
                .build();
        try (Response response = http.newCall(post).execute()) {
            String json = response.body().string();
            return (LoginApiResponse) new TitleFallbackMapper(json, fallbackReturnUrl).invoke(json);
        }
    }

    @Test
    public void loginRedirectGivesTheUsersLoginResponse() throws IOException {
        String loginUrl = signIn("bob", "builder");
        assertNotNull(loginUrl);
        assertTrue(Uri.parse(loginUrl).getQueryParameter("_kgologin_action") != null);

        LoginApiResponse response = postBack(loginUrl, null);

        assertEquals(LoginApiResponse.Type.LOGIN, response.type);
        assertEquals("bob", response.userId);
        assertEquals("staff", response.userAttributes.get("role"));
        assertTrue(response.logoutToken.startsWith(site.baseUrl() + "logout?token="));
        assertEquals(Long.valueOf(300L), response.appLockTimeout);
        assertEquals(site.baseUrl() + "protected/", response.returnUrl);
    }

    @Test
    public void wrongPasswordGivesNoLoginRedirect() throws IOException {
        assertNull(signIn("bob", "wrong"));
    }

    @Test
    public void usedLoginTokenGivesLogoutAndClearSessionData() throws IOException {
        String loginUrl = signIn("alice", "wonderland");
        postBack(loginUrl, null);

        LoginApiResponse again = postBack(loginUrl, "fallback");

        assertEquals(LoginApiResponse.Type.LOGOUT, again.type);
        assertNull(again.userId);
        assertTrue(again.commands.contains("clearSessionData"));
        assertEquals(site.baseUrl() + "login?failed=1", again.returnUrl);
    }
}
