package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import app.dependencies.EntryPointDependenciesImpl;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import welbemex.kurogo.application.KurogoApplication;

/** C10: an app link to the messaging module opens in the Messages tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class MessagingAppLinkTest {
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
    public void messagingLinkSwitchesToTheMessagesTab() throws Exception {
        ModuleActivityContentTest.startWithSite();
        ModuleActivityContentTest.activity.onNewIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ModuleActivityContentTest.site.baseUrl() + "kurogo_messaging/")));
        ModuleActivityContentTest.awaitPage("kurogo_messaging/");
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertEquals(2, graph.getContentPipeline().pipelineState.getValue().activeIndex);
    }
}
