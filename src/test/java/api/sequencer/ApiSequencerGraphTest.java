package api.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.dependencies.EntryPointDependenciesImpl;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import site.WithSite;

/** Hello, menus, site config and sites (jobs A1-A4) through the ApiSequencer the application's graph builds. */
@RunWith(RobolectricTestRunner.class)
public class ApiSequencerGraphTest extends WithSite {
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void helloIsKeptThenMenusSiteConfigAndSitesFollowItsEndpoints() throws Exception {
        EntryPointDependenciesImpl graph = graphAtSite();
        ApiSequencer api = graph.getApiClient();

        AppConfig config = await(() -> {
            AppConfig c = api.appConfig.getValue();
            return c != null && c.apiEndpoints.menus.startsWith(site.baseUrl()) ? c : null;
        });
        assertNotNull(config);
        String kept = ((SharedPreferences) api.storage.preferenceSource.invoke()).getString("helloResponseJson", null);
        assertTrue(kept.contains(site.baseUrl() + "kurogo/siteconfig.json"));

        // (answers of an earlier site may come first: wait for this site's)
        MenusApiResponse menus = await(() -> {
            MenusApiResponse m = api.menuState.getValue();
            return m != null && m.navigationMenu.searchInput.actionUrl.startsWith(site.baseUrl()) ? m : null;
        });
        assertEquals("Account", menus.userMenu.title);
        assertNotNull(await(() -> {
            SiteConfigResponse c = api.siteConfigState.getValue();
            return c != null && (site.baseUrl() + "images/navbar.png").equals(c.topNavBarImageUrl) ? c : null;
        }));
        assertEquals(2, await(() -> api.sitesState.getValue()).sites.size());
        assertNotNull(await(() -> api.generalApiResponse.getValue()).deployHash);
    }
}
