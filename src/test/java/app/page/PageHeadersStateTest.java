package app.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import api.sequencer.ApiSequencer;
import api.sequencer.ApiStateSnapshot;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import app.network.RequestRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import site.WithSite;

/** Page headers (A11): a loaded page's API hashes become the sequencer's API state. */
@RunWith(RobolectricTestRunner.class)
public class PageHeadersStateTest extends WithSite {
    private Response load(String path, String body) throws InterruptedException {
        java.util.Map<String, String> headers = body == null ? null
                : java.util.Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
        HttpRequestParams params = new HttpRequestParams(site.baseUrl() + path, body == null ? "GET" : "POST", headers, false, body);
        return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RequestRunner.execute(params, continuation));
    }

    @Test
    public void signedInPageChangesTheUserMenuHash() throws Exception {
        EntryPointDependenciesImpl graph = graphAtSite();
        ApiSequencer api = graph.getApiClient();
        ApiStateSnapshot before = null;
        for (int i = 0; i < 200 && before == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            if (api.appConfig.getValue() != null && api.appConfig.getValue().apiEndpoints.menus.startsWith(site.baseUrl())) {
                before = api.generalApiResponse.getValue();
            }
        }
        assertNotNull(before);

        load("login", "username=alice&password=wonderland").close();
        Response page = load("news/", null);

        String pageHash = page.header("X-Kurogo-Page-UserMenuAPIHash");
        assertNotEquals(before.userMenuApiHash, pageHash);
        assertEquals(pageHash, api.generalApiResponse.getValue().userMenuApiHash);
    }
}
