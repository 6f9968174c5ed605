package app.garlelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.content.ContentRequest;
import app.content.RequestHandlerBundle;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.fenrivo.JavaScriptCallbackPayload;
import app.network.HttpRequestParams;
import content.pipeline.LoadResult;
import renvitro.RenviTroCreator;
import welbemex.kurogo.activity.ModuleActivity;

/** The main screen started, and garlelix: links handed to the tab chain as a page's bridge sends them. */
public abstract class BridgeTestBase {
    protected Application app;
    protected ActivityController<ModuleActivity> screen;
    protected EntryPointDependenciesImpl graph;
    /** What the bridge hands back to the page. */
    protected final List<JavaScriptCallbackPayload> payloads = new ArrayList<>();
    private Object bridge;

    @Before
    public void startMainScreen() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(ModuleActivity.class).setup();
        settle();
        shadowOf(app).clearNextStartedActivities();
        graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        bridge = new app.dependencies.JavaScriptBridgeFactory(graph).invoke(graph.coroutineScope,
                (kotlin.jvm.functions.Function1<Object, Object>) payload -> {
                    payloads.add((JavaScriptCallbackPayload) payload);
                    return kotlin.Unit.INSTANCE;
                });
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
    }

    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Sends url from the page through its bridge to the chain the graph builds for a tab. */
    protected LoadResult send(String url) throws Exception {
        RequestHandlerBundle bundle = graph.handleContentStack(graph.createContentStack(false, "home"), null, true);
        ContentRequest request = new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, bridge, ContentRequest.Origin.WEB_VIEW, 84);
        LoadResult result = bundle.contentRequestHandler.handleContentRequest(request);
        settle();
        return result;
    }
}
