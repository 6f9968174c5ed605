package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.Navigator;
import content.pipeline.ContentRequestPipelineCreator;
import content.pipeline.LoadResult;
import content.pipeline.ScopedContentPipeline;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import renvitro.RenviTroCreator;
import requesthandler.ContentRequestHandler;
import stack.ContentStack;
import stack.RequestListFlow;
import stack.ViewModelLookup;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentPipelineControllerTest {
    private static final String SITE = "http://localhost:8765/";

    /** Claims the site's web pages and puts them on the content stack. */
    private static final ContentRequestHandler WEB_PAGES = new ContentRequestHandler() {
        @Override
        public boolean canHandleContentRequest(ContentRequest contentRequest) {
            return "web".equals(contentRequest.urlConfig.getScheme());
        }

        @Override
        public LoadResult handleContentRequest(ContentRequest contentRequest) {
            return new LoadResult.AddToContentStack(contentRequest, false);
        }
    };

    private static final ViewModelLookup NO_CACHE = new ViewModelLookup() {
        @Override
        public FlowCollector<RequestListFlow> getCollector() {
            return (value, continuation) -> Unit.INSTANCE;
        }
    };

    private CoroutineScope scope;
    private ContentPipelineController controller;

    @Before
    public void setUp() {
        RenviTroCreator.appUrl = () -> SITE;
        RenviTroCreator.baseUrl = () -> SITE;
        RenviTroCreator.applicationId = () -> "siteapp";
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        ContentRequestPipelineCreator creator = new ContentRequestPipelineCreator(scope,
                (modal, rootId) -> new ContentStack(scope, new Navigator(), rootId, () -> Unit.INSTANCE),
                stack -> new RequestHandlerBundle(WEB_PAGES, new JavaScriptPostInterceptHelper(new ContentRequestState())),
                stack -> new RequestHandlerBundle(WEB_PAGES, new JavaScriptPostInterceptHelper(new ContentRequestState())),
                NO_CACHE, NO_CACHE, notHandled -> Unit.INSTANCE);
        controller = new ContentPipelineController(scope, creator);
    }

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        RenviTroCreator.appUrl = null;
        RenviTroCreator.baseUrl = null;
        RenviTroCreator.applicationId = null;
    }

    @Test
    public void tabsStartAtTheirRootPagesAndBackReturnsToTheFirstTab() throws InterruptedException {
        List<TabConfig> tabs = Arrays.asList(new TabConfig(RenviTroCreator.create(SITE + "home"), "home"),
                new TabConfig(RenviTroCreator.create(SITE + "news"), "news"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> AddNewContentTabsKt.addNewContentTabs(controller, tabs, c));

        PipelineState state = controller.pipelineState.getValue();
        assertEquals(2, state.pipelines.size());
        assertEquals(0, state.activeIndex);
        ScopedContentPipeline news = state.pipelines.get(1);
        ContentRequest newsRoot = (ContentRequest) news.pipeline.stackState.getReplayCache().get(0);
        assertEquals(SITE + "news?_renvitro_type=web", newsRoot.requestParams.requestUrl);

        // On the first tab's root page back is not taken.
        assertFalse(controller.handleBack());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new UpdateActiveIndex(controller, 1, false).invoke(s, c));
        assertEquals(1, controller.pipelineState.getValue().activeIndex);

        // On another tab's root page back returns to the first tab.
        assertTrue(controller.handleBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, controller.pipelineState.getValue().activeIndex);
    }
}
