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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** C8: once the page has loaded in the WebView, the page-show script runs in it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ModuleActivityContentTest.SitePackageManager.class, WebContentScriptTest.LoadedWebView.class})
public class WebContentScriptTest {

    /** A WebView whose page has loaded fully, as a real one reports at onPageFinished. */
    @Implements(android.webkit.WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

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
    public void pageShowScriptRunsWhenThePageHasLoaded() throws Exception {
        android.webkit.WebView view = webView(start().get());
        ShadowWebView web = Shadows.shadowOf(view);
        android.webkit.WebViewClient client = web.getWebViewClient();
        client.onPageStarted(view, view.getUrl(), null);
        client.onPageFinished(view, view.getUrl());
        for (int i = 0; i < 40; i++) settle();
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script != null && script.contains("triggerPageShow"));
    }
}
