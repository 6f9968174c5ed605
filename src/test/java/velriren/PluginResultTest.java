package velriren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.auth.PluginRegistry;
import app.content.ContentPipelineController;
import app.content.ContentRequest;
import app.content.PipelineState;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import host.example.ExamplePluginActivity;
import renvitro.RenviTroCreator;
import app.plugin.PluginRequest;
import welbemex.kurogo.activity.ModuleActivity;
import welbemex.kurogo.application.KurogoApplication;

/** H7, S8: a link naming a plugin starts it for result 45; the page the example plugin hands back opens in the active tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class PluginResultTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
        PluginRegistry.pluginMap.remove("example");
    }

    private static String topOf(EntryPointDependenciesImpl graph, String prefix) throws InterruptedException {
        String top = null;
        for (int i = 0; i < 200 && (top == null || !top.startsWith(prefix)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            PipelineState state = graph.getContentPipeline().pipelineState.getValue();
            java.util.List<?> stack = state.pipelines.isEmpty() ? java.util.List.of()
                    : state.pipelines.get(state.activeIndex).pipeline.stackState.getReplayCache();
            top = stack.isEmpty() ? null : ((ContentRequest) stack.get(0)).urlConfig.getDescription();
        }
        return top;
    }

    @Test
    public void pluginsAnswerOpensItsPage() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        Activity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        String base = HandlerChainTest.SitePackageManager.server.baseUrl();
        topOf(graph, base);
        PluginRegistry.pluginMap.put("example", new PluginRequest(ExamplePluginActivity.class, "example", "1"));
        String link = base + "search?_renvitro_nativeplugin=example&q=news";
        ContentPipelineController.addContentRequest(graph.getContentPipeline(), new ContentRequest(RenviTroCreator.create(link),
                new HttpRequestParams(link, "GET", null, false, null), null, null, null, 124));
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 100 && (started == null || started.requestCode != 45); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(45, started.requestCode);
        assertEquals(ExamplePluginActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity plugin = Robolectric.buildActivity(ExamplePluginActivity.class, started.intent).create().get();
        String page = base + "search?q=news";
        shadowOf(activity).receiveResult(started.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals(page, topOf(graph, page).substring(0, page.length()));
    }
}
