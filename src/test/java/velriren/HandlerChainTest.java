package velriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import app.content.ContentRequest;
import app.content.RequestHandlerBundle;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import content.pipeline.LoadResult;
import renvitro.RenviTroCreator;
import site.SiteServer;

/** The content request handlers (H0-H6, H8-H10) and a web bridge command (W1) in the chain the graph builds for a tab's content stack. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class HandlerChainTest {
    /** The manifest's KurogoURL pointing at the site stand-in, started on a free port of this machine. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class SitePackageManager extends ShadowApplicationPackageManager {
        static SiteServer server;

        @Implementation
        @Override
        protected ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            ApplicationInfo info = super.getApplicationInfo(packageName, flags);
            if (info.metaData != null && info.metaData.containsKey("KurogoURL")) {
                try {
                    if (server == null) server = SiteServer.start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                info.metaData.putString("KurogoURL", server.baseUrl());
            }
            return info;
        }
    }

    private Application app;

    @Before
    public void startMainScreen() throws InterruptedException {
        biometric.AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(welbemex.kurogo.activity.ModuleActivity.class).setup();
        settle();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // The graph is kept in a static field; each test's application makes its own.
        DependenciesProvider.instance = null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Hands the request for url to the chain the graph's factory builds for a tab's content stack. */
    private LoadResult open(String url) throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        RequestHandlerBundle bundle = graph.handleContentStack(graph.createContentStack(false, "home"), null, true);
        ContentRequest request = new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, null, null, 124);
        LoadResult result = bundle.contentRequestHandler.handleContentRequest(request);
        settle();
        return result;
    }

    @Test
    public void contactLinkOpensTheDialer() throws Exception {
        assertSame(LoadResult.Consumed.INSTANCE, open("tel:5551234"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:5551234", intent.getDataString());
    }

    @Test
    public void downloadLinkIsEnqueuedWithTheDownloadManager() throws Exception {
        String url = SitePackageManager.server.baseUrl() + "files/report.pdf?_renvitro_download=1";
        assertSame(LoadResult.Consumed.INSTANCE, open(url));
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString().contains("files/report.pdf"));
    }

    @Test
    public void intentUrlStartsABrowsableIntentWithoutGrants() throws Exception {
        open("intent://scan/#Intent;scheme=zxing;package=org.example.scanner;launchFlags=0x1;end");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.scanner", intent.getPackage());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void externalBrowserLinkOpensTheSystemBrowser() throws Exception {
        open("http://example.com/page?_renvitro_externalbrowser=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com/page", intent.getDataString());
    }

    @Test
    public void linkToAnotherTabSwitchesToThatTab() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        graph.refresh();
        for (int i = 0; i < 20 && graph.tabIndexFor("news") == null; i++) settle();
        // Handed to the tab switch rather than pushed on this (home) stack.
        assertSame(LoadResult.Consumed.INSTANCE, open(SitePackageManager.server.baseUrl() + "news?_renvitro_nativetab=news"));
    }

    @Test
    public void appLinkRequestsTheAppSwitch() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        String other = SitePackageManager.server.baseUrl();
        assertSame(LoadResult.Consumed.INSTANCE, open("kgo://app/" + android.net.Uri.encode(other)));
        app.network.LaunchUrlStore store = (app.network.LaunchUrlStore) graph.launchUrlStoreLazy.getValue();
        app.network.AppSwitch appSwitch = (app.network.AppSwitch) store.stateFlow.getReplayCache().get(0);
        assertEquals(other, appSwitch.fullUrl);
    }

    @Test
    public void nativeAppLinkOpensTheAppWithoutTheAppsParameters() throws Exception {
        assertSame(LoadResult.Consumed.INSTANCE, open("exampleapp://open?item=7&_renvitro_type=native_app"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("exampleapp://open?item=7", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void bridgeAlertFromAPageShowsTheDialog() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        Object bridge = new app.dependencies.JavaScriptBridgeFactory(graph).invoke(graph.coroutineScope,
                (kotlin.jvm.functions.Function1<Object, Object>) payload -> kotlin.Unit.INSTANCE);
        String url = "garlelix://dialog/alert?title=Hello&message=From_the_page&statusCallback=3";
        RequestHandlerBundle bundle = graph.handleContentStack(graph.createContentStack(false, "home"), null, true);
        ContentRequest request = new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, bridge, ContentRequest.Origin.WEB_VIEW, 84);
        assertSame(LoadResult.Consumed.INSTANCE, bundle.contentRequestHandler.handleContentRequest(request));
        settle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("From_the_page", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void internalBrowserLinkOpensThePageInTheModal() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        String url = SitePackageManager.server.baseUrl() + "news?_renvitro_nativebrowser=internal";
        assertSame(LoadResult.Consumed.INSTANCE, open(url));
        // The modal's own chain hands the page back to the presenter, which puts it on the modal's stack once.
        content.pipeline.ScopedContentPipeline modal = graph.primaryPresenter().current;
        java.util.List<?> top = modal.pipeline.stackState.getReplayCache();
        assertTrue(((ContentRequest) top.get(0)).urlConfig.getDescription().startsWith(url));
        settle();
        assertSame(top.get(0), modal.pipeline.stackState.getReplayCache().get(0));
    }

    @Test
    public void siteLinkSwitchesToTheSiteOfTheSitesList() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        for (int i = 0; i < 20 && graph.getApiClient().sitesState.getValue() == null; i++) settle();
        assertSame(LoadResult.Consumed.INSTANCE, open("kgo://site/?_renvitro_siteswitch=south"));
        app.network.LaunchUrlStore store = (app.network.LaunchUrlStore) graph.launchUrlStoreLazy.getValue();
        app.network.LocationSwitch change = (app.network.LocationSwitch) store.stateFlow.getReplayCache().get(0);
        assertEquals(SitePackageManager.server.baseUrl() + "south/", change.baseUrl);
    }
}
