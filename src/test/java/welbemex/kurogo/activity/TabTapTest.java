package welbemex.kurogo.activity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C4: a tap on a bottom tab shows that tab's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class TabTapTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    @Test
    public void tabTapShowsThatTabsPage() throws Exception {
        ModuleActivityContentTest.startWithSite();
        ModuleActivityContentTest.tapTab(1);
        ModuleActivityContentTest.awaitPage("news/");
    }
}
