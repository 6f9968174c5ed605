package api.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import site.SiteServer;

/** Hello (job A1): the hello answer's response becomes the app config with its endpoints, tabs and sign-in state. */
public class AppConfigTest {
    private SiteServer site;

    @Before
    public void start() throws IOException {
        site = SiteServer.start(0);
    }

    @After
    public void stop() {
        site.stop();
    }

    private JsonNode hello() throws IOException {
        Request request = new Request.Builder().url(site.baseUrl() + "kurogo/hello.json").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }

    @Test
    public void helloResponseBecomesAppConfig() throws IOException {
        JsonNode root = hello();
        assertEquals(null, ApiResult.fromJsonOrNull(root));
        ApiResult<JsonNode> result = ApiResult.fromJson(root);

        AppConfig config = AppConfig.parse(((ApiResult.FetchSuccess<JsonNode>) result).data);

        assertEquals(site.baseUrl() + "kurogo/menus.json", config.apiEndpoints.menus);
        assertEquals(site.baseUrl() + "kurogo/device_register.json", config.apiEndpoints.registerDevice);
        assertEquals(3, ((TabbedMenuResponse) config.tabs).tabInfos.size());
        assertEquals("home", config.modules.get(1).parentId);
        assertTrue(config.capabilities.contains(new Capability("messaging", "1")));
        assertFalse(config.authentication.authenticated);
        assertFalse(config.authentication.isInvalid());
    }

    @Test
    public void envelopeErrorBecomesFetchError() throws IOException {
        Request request = new Request.Builder().url(site.baseUrl() + "kurogo/device_unregister.json?device_id=x&pass_key=y").build();
        JsonNode root;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            root = new ObjectMapper().readTree(response.body().string());
        }

        ApiResult<JsonNode> result = ApiResult.fromJsonOrNull(root);

        assertEquals(403, ((ApiResult.FetchError) result).error.code);
    }
}
