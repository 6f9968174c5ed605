package velriren;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.content.ContentRequest;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import content.pipeline.ScopedContentPipeline;
import welbemex.kurogo.activity.ModuleActivity;
import welbemex.kurogo.application.KurogoApplication;

/** S3: the main screen opened with a VIEW intent shows that URL in the active tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class DeepLinkTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
    }

    @Test
    public void viewIntentOpensItsUrlInTheActiveTab() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        RuntimeEnvironment.getApplication(); // creates the site stand-in through the manifest's KurogoURL
        String url = HandlerChainTest.SitePackageManager.server.baseUrl() + "search";
        Robolectric.buildActivity(ModuleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        String top = null;
        for (int i = 0; i < 200 && (top == null || !top.startsWith(url)); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            app.content.PipelineState state = graph.getContentPipeline().pipelineState.getValue();
            ScopedContentPipeline active = state.pipelines.isEmpty() ? null : state.pipelines.get(state.activeIndex);
            java.util.List<?> stack = active == null ? java.util.List.of() : active.pipeline.stackState.getReplayCache();
            top = stack.isEmpty() ? null : ((ContentRequest) stack.get(0)).urlConfig.getDescription();
        }
        assertEquals(url, top.substring(0, url.length()));
    }
}
