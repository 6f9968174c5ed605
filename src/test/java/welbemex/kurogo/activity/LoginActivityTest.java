package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.util.Collections;
import java.util.List;
import app.auth.AppPreferences;
import app.content.AddNewContentTabsKt;
import app.content.ContentPipelineController;
import app.content.ContentRequest;
import app.content.TabConfig;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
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
import welbemex.kurogo.application.KurogoApplication;

/** L1: the login return deep link goes through the app's login-params handlers to the content stack. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
        // The next test's application starts as a new process would: its own graph and no cached site.
        DependenciesProvider.instance = null;
        AppPreferences.lastAppUrl = null;
        AppPreferences.baseUrl = null;
        AppPreferences.sessionPreferences = null;
    }

    @Test
    public void loginReturnOpensTheSuccessUrl() throws Exception {
        KurogoApplication app = (KurogoApplication) RuntimeEnvironment.getApplication();
        EntryPointDependenciesImpl deps = (EntryPointDependenciesImpl) DependenciesProvider.INSTANCE.getDependencies(app);
        ContentPipelineController pipeline = deps.getContentPipeline();
        List<TabConfig> tabs = Collections.singletonList(new TabConfig(RenviTroCreator.create(site.baseUrl()), "home"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> AddNewContentTabsKt.addNewContentTabs(pipeline, tabs, c));

        Uri data = Uri.parse("siteapp://kgologin_return").buildUpon()
                .appendQueryParameter("_kgologin_action", "login").appendQueryParameter("_kgologin_status", "1")
                .appendQueryParameter("_kgologin_success_url", site.baseUrl() + "protected/").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, data).setClass(app, LoginActivity.class);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<?> stack = pipeline.pipelineState.getValue().pipelines.get(0).pipeline.stackState.getReplayCache();
        ContentRequest top = (ContentRequest) stack.get(stack.size() - 1);
        assertTrue(top.requestParams.requestUrl.startsWith(site.baseUrl() + "protected/"));
        assertEquals(ModuleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
