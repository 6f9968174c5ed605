package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.auth.AppPreferences;
import app.content.AddNewContentTabsKt;
import app.content.ContentRequest;
import app.content.TabConfig;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import content.pipeline.ScopedContentPipeline;
import java.util.Collections;
import java.util.List;
import app.network.HttpRequestParams;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import renvitro.RenviTroCreator;
import site.SiteServer;
import welbemex.kurogo.activity.LoginActivity;
import welbemex.kurogo.application.KurogoApplication;

/** L7: a login return names the page the user was on (and its parent) as the referrer posted to the return API. */
@RunWith(RobolectricTestRunner.class)
public class LoginReferrerTest {
    private SiteServer site;

    @Before
    public void start() throws Exception {
        site = SiteServer.start(0);
        KurogoApplication.kurogoUrl = site.baseUrl();
    }

    @After
    public void stop() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
        AppPreferences.lastAppUrl = null;
        AppPreferences.baseUrl = null;
        AppPreferences.sessionPreferences = null;
    }

    @Test
    public void loginReturnPostsTheCurrentPageAsReferrer() throws Exception {
        KurogoApplication app = (KurogoApplication) RuntimeEnvironment.getApplication();
        EntryPointDependenciesImpl deps = (EntryPointDependenciesImpl) DependenciesProvider.INSTANCE.getDependencies(app);
        String home = site.baseUrl();
        String news = site.baseUrl() + "news/";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> AddNewContentTabsKt.addNewContentTabs(deps.getContentPipeline(),
                Collections.singletonList(new TabConfig(RenviTroCreator.create(home), "home")), c));
        ContentRequest page = new ContentRequest(RenviTroCreator.create(news), new HttpRequestParams(news, "GET", null, false, null), null, null, null, 124);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> deps.emitContentState(page, c));
        shadowOf(Looper.getMainLooper()).idle();
        // Each page, once shown, goes on the tab's content stack (as ContentRouter does after a load).
        ScopedContentPipeline tab = deps.getContentPipeline().pipelineState.getValue().pipelines.get(0);
        List<?> shown = tab.pipeline.stackState.getReplayCache();
        ContentRequest top = (ContentRequest) shown.get(shown.size() - 1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> tab.navigator.handleRequest(top, c));
        shadowOf(Looper.getMainLooper()).idle();

        Uri data = Uri.parse("siteapp://kgologin_return").buildUpon()
                .appendQueryParameter("_kgologin_action", "login").appendQueryParameter("_kgologin_status", "1")
                .appendQueryParameter("_kgologin_return_api", site.baseUrl() + "login?_kgologin_action=login")
                .appendQueryParameter("_kgologin_success_url", site.baseUrl() + "protected/").build();
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, data).setClass(app, LoginActivity.class)).setup();

        Uri posted = Uri.parse(deps.localSettingsStore.getValue().loginUrl);
        Uri referrer = Uri.parse(posted.getQueryParameter("_kgologin_referer_url"));
        assertEquals(news, referrer.buildUpon().clearQuery().build().toString());
        // The only page on the stack has no parent page.
        assertEquals("none", referrer.getQueryParameter("_renvitro_navigationparent"));
    }
}
