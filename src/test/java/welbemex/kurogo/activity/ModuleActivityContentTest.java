package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import host.PageGestures;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import site.SiteServer;
import app.dependencies.EntryPointDependenciesImpl;
import content.viewmodel.ScreenViewModel;
import viewbinding.ViewBinderMap;
import welbemex.kurogo.application.KurogoApplication;

/** From the start: the app reads hello from the site stand-in and the content initializer sets up the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class ModuleActivityContentTest {
    static SiteServer site;

    /** The app's KurogoURL points at a site stand-in on a free port of this machine. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class SitePackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected synchronized ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            ApplicationInfo info = super.getApplicationInfo(packageName, flags);
            if ((flags & PackageManager.GET_META_DATA) != 0) {
                try {
                    if (site == null) site = SiteServer.start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                if (info.metaData == null) info.metaData = new Bundle();
                info.metaData.putString("KurogoURL", site.baseUrl());
            }
            return info;
        }
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    /**
     * One stand-in for the class: the app keeps the site's address in static state between tests. The content jobs'
     * tests (one a class, each in its own JVM: a second start in one JVM races its theme) use the helpers below.
     */
    @AfterClass
    public static void stop() {
        if (site != null) site.stop();
        site = null;
    }

    static ModuleActivity activity;

    private static EntryPointDependenciesImpl startMainScreen() throws InterruptedException {
        return startMainScreen(new Intent());
    }

    private static EntryPointDependenciesImpl startMainScreen(Intent intent) throws InterruptedException {
        biometric.AndroidKeyStoreStandIn.install();
        activity = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        for (int i = 0; i < 200 && graph.getContentPipeline().pipelineState.getValue().pipelines.size() < 3; i++) {
            settle();
        }
        return graph;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSetsUpTheTabsFromHello() throws Exception {
        EntryPointDependenciesImpl graph = startMainScreen();
        ScreenViewModel screen = graph.getScreenViewModel();
        assertEquals(3, graph.getContentPipeline().pipelineState.getValue().pipelines.size());
        assertNotNull(screen.tabbedContent.getValue());
        assertNotNull(screen.toolbar.getValue());
        // the tab content's binder finds its inflater table
        assertNotNull(org.koin.core.context.GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewBinderMap.class), null, null));
        // with no link in the intent the Home tab shows its root page
        awaitPage("?");
    }

    @Test
    public void pickingATabMakesItsPipelineActive() throws Exception {
        EntryPointDependenciesImpl graph = startMainScreen();
        app.bottomnav.BottomNavigationViewModel bottomNav = (app.bottomnav.BottomNavigationViewModel) graph.bottomNavViewModelLazy.getValue();
        bottomNav.selectedItemId.setValue(1);
        for (int i = 0; i < 60 && graph.getContentPipeline().pipelineState.getValue().activeIndex != 1; i++) {
            settle();
        }
        assertEquals(1, graph.getContentPipeline().pipelineState.getValue().activeIndex);
    }

    static WebView page() {
        return PageGestures.shownWebView(activity.getWindow().getDecorView());
    }

    static String pageUrl() {
        WebView page = page();
        return page == null ? "" : String.valueOf(page.getUrl());
    }

    /** Runs the looper until the shown page's URL starts with the site's base and the given path (is it, with a final $). */
    static void awaitPage(String path) throws InterruptedException {
        for (int i = 0; i < 200 && !isPage(path); i++) {
            settle();
        }
        assertTrue(pageUrl(), isPage(path));
    }

    private static boolean isPage(String path) {
        return path.endsWith("$") ? pageUrl().equals(site.baseUrl() + path.substring(0, path.length() - 1))
                : pageUrl().startsWith(site.baseUrl() + path);
    }

    /** The start as its command runs it: opened with the site's address, which shows the home page. */
    static void startWithSite() throws Exception {
        startMainScreen(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(RuntimeEnvironment.getApplication()
                .getPackageManager().getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("KurogoURL"))));
        awaitPage("?");
    }

    /** The home page of the start, then a tap on its link to the news page. */
    static void startAndTapNewsLink() throws Exception {
        startWithSite();
        PageGestures.tapLink(page(), site.baseUrl() + "news/");
        awaitPage("news/?");
    }

    static void tapTab(int index) {
        BottomNavigationView bar = activity.findViewById(welbemex.kurogo.R.id.bottom_navigation_view);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(index).performClick();
    }
}
