package welbemex.kurogo.activity;

import static org.junit.Assert.assertTrue;
import static welbemex.kurogo.activity.WebContentJobsTest.settle;
import static welbemex.kurogo.activity.WebContentJobsTest.start;
import static welbemex.kurogo.activity.WebContentJobsTest.webView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** C8: the shown page gets the page-hide script when the main screen pauses, and the page-show script when it resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ModuleActivityContentTest.SitePackageManager.class, WebContentScriptTest.LoadedWebView.class})
public class PageVisibilityScriptTest {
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
    public void pageHidesOnPauseAndShowsOnResume() throws Exception {
        ActivityController<ModuleActivity> controller = start();
        android.webkit.WebView view = webView(controller.get());
        ShadowWebView web = Shadows.shadowOf(view);
        web.getWebViewClient().onPageStarted(view, view.getUrl(), null);
        web.getWebViewClient().onPageFinished(view, view.getUrl());
        for (int i = 0; i < 20; i++) settle();
        controller.pause();
        for (int i = 0; i < 20; i++) settle();
        String hidden = web.getLastEvaluatedJavascript();
        assertTrue(hidden, hidden != null && hidden.contains("'pagehide'"));
        controller.resume();
        for (int i = 0; i < 20; i++) settle();
        String shown = web.getLastEvaluatedJavascript();
        assertTrue(shown, shown != null && shown.contains("'pageshow'"));
    }
}
