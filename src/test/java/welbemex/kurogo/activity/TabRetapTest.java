package welbemex.kurogo.activity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C4: a second tap on the active tab takes it back to its root page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class TabRetapTest {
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
    public void retapOnTheActiveTabReturnsToItsRoot() throws Exception {
        ModuleActivityContentTest.startAndTapNewsLink();
        ModuleActivityContentTest.tapTab(0);
        ModuleActivityContentTest.awaitPage("?");
    }
}
