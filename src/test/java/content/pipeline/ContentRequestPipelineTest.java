package content.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.content.ContentRequest;
import app.navigation.Navigator;
import app.network.HttpRequestParams;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import renvitro.RenviTroCreator;
import requesthandler.ContentRequestHandler;
import requesthandler.ContentRequestHandlerRegistry;
import stack.ContentStack;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentRequestPipelineTest {
    private static final String SITE = "http://localhost:8765/";

    /** Claims the site's web pages and puts them on the content stack. */
    private static final class WebPageHandler implements ContentRequestHandler {
        @Override
        public boolean canHandleContentRequest(ContentRequest contentRequest) {
            return "web".equals(contentRequest.urlConfig.getScheme());
        }

        @Override
        public LoadResult handleContentRequest(ContentRequest contentRequest) {
            return new LoadResult.AddToContentStack(contentRequest, false);
        }
    }

    private final List<LoadResult.NotHandled> notHandled = new ArrayList<>();
    private ContentRequestPipeline pipeline;

    @Before
    public void setUp() {
        RenviTroCreator.appUrl = () -> SITE;
        RenviTroCreator.baseUrl = () -> SITE;
        RenviTroCreator.applicationId = () -> "siteapp";
        ContentRequestHandlerRegistry chain = new ContentRequestHandlerRegistry(Collections.singletonList(new WebPageHandler()));
        pipeline = new ContentRequestPipeline(chain, null, result -> {
            notHandled.add(result);
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        RenviTroCreator.appUrl = null;
        RenviTroCreator.baseUrl = null;
        RenviTroCreator.applicationId = null;
    }

    private static ContentRequest request(String url) {
        return new ContentRequest(RenviTroCreator.create(url), new HttpRequestParams(url, "GET", null, false, null), null, null, null, 124);
    }

    @Test
    public void sitePageGoesOntoTheStackWithThePreviousRequest() {
        ContentRequest first = request(SITE + "home");
        ContentRequest second = request(SITE + "news");
        assertTrue(pipeline.handle(first) instanceof LoadResult.AddToContentStack);
        pipeline.handle(second);

        ContentRequest top = (ContentRequest) pipeline.stackState.getReplayCache().get(0);
        assertEquals(second.urlConfig, top.urlConfig);
        assertEquals(first.urlConfig, ((ContentRequest) top.previousRequest).urlConfig);
        assertTrue(notHandled.isEmpty());
    }

    @Test
    public void unclaimedRequestReachesTheListener() {
        LoadResult result = pipeline.handle(request("https://example.org/"));
        assertTrue(result instanceof LoadResult.NotHandled);
        assertSame(result, notHandled.get(0));
        assertTrue(pipeline.stackState.getReplayCache().isEmpty());
    }

    @Test
    public void stackPushesAndGoesBack() throws InterruptedException {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        int[] resets = {0};
        ContentStack stack = new ContentStack(scope, new Navigator(), "home", () -> {
            resets[0]++;
            return Unit.INSTANCE;
        });
        assertFalse(stack.goBack());
        ContentRequest home = request(SITE + "home");
        ContentRequest news = request(SITE + "news");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> stack.handleRequest(home, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> stack.handleRequest(news, c));
        assertEquals(2, stack.getContentListState().getValue().size());

        assertTrue(stack.goBack());
        assertEquals(Collections.singletonList(home), stack.getContentListState().getValue());
        assertEquals(1, resets[0]);
        assertFalse(stack.goBack());
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void siteParentMakesTheRequestTheOnlyEntry() throws InterruptedException {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        ContentStack stack = new ContentStack(scope, new Navigator(), "home", () -> Unit.INSTANCE);
        for (String page : new String[]{"home", "news", "news/4"}) {
            ContentRequest request = request(SITE + page);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> stack.handleRequest(request, c));
        }
        ContentRequest login = request(SITE + "account?_renvitro_navigationparent=site");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> stack.handleRequest(login, c));
        assertEquals(Collections.singletonList(login), stack.getContentListState().getValue());
        CoroutineScopeKt.cancel(scope, null);
    }
}
