package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.site.KurogoSite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import site.SiteServer;

/** Legacy menus and site state (A12): on a fresh install the drawer's MenuFetcher keeps the menu and hashes. */
@RunWith(RobolectricTestRunner.class)
public class MenuFetcherTest {
    private SiteServer site;

    @Before
    public void start() throws Exception {
        RuntimeEnvironment.getApplication();
        site = SiteServer.start(0);
    }

    @After
    public void stop() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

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
