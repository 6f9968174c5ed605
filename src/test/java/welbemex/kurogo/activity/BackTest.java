package welbemex.kurogo.activity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C5: back returns to the page before through the tab's content stack. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class BackTest {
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
    public void backReturnsToThePageBefore() throws Exception {
        ModuleActivityContentTest.startAndTapNewsLink();
        ModuleActivityContentTest.activity.getOnBackPressedDispatcher().onBackPressed();
        ModuleActivityContentTest.awaitPage("?");
    }
}
