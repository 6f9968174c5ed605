package welbemex.kurogo.activity;

import static org.junit.Assert.assertTrue;

import host.PageGestures;
import org.robolectric.Shadows;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C3: a form post in the shown page sends its fields and shows the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class FormPostTest {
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
    public void formPostInThePageOpensItsResult() throws Exception {
        ModuleActivityContentTest.startWithSite();
        PageGestures.postForm(ModuleActivityContentTest.page(), ModuleActivityContentTest.site.baseUrl() + "search/", "{\"filter\":\"green tea\"}");
        ModuleActivityContentTest.awaitPage("search/");
        String shown = Shadows.shadowOf(ModuleActivityContentTest.page()).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Results for: green tea"));
    }
}
