package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.site.KurogoSite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import site.WithSite;

/** Legacy menus and site state (A12): on a fresh install the drawer's MenuFetcher keeps the menu and hashes. */
@RunWith(RobolectricTestRunner.class)
public class MenuFetcherTest extends WithSite {
    @Test
    public void navigationMenuAndHashesAreKeptForTheSite() throws Exception {
        new KurogoSite(site.baseUrl());
        KurogoSite.navigationMenu = null;
        KurogoSite.deployHash = null;

        new MenuFetcher("navigation").fetch();

        for (int i = 0; i < 100 && (KurogoSite.navigationMenu == null || KurogoSite.deployHash == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(KurogoSite.deployHash);
        assertEquals("Menu", KurogoSite.navigationMenu.title);
    }
}
