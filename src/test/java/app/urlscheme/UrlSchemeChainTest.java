package app.urlscheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.content.ContentRequest;
import app.content.RequestHandlerBundle;
import app.dependencies.ContentStackLambdas;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import content.pipeline.LoadResult;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import renvitro.RenviTroCreator;

/** URL schemes (A10): the tab stack's handler chain, as the graph builds it, routes each scheme. */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeChainTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static LoadResult handle(RequestHandlerBundle bundle, String url) {
        ContentRequest request = new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, null, null, 0);
        return bundle.contentRequestHandler.handleContentRequest(request);
    }

    @Test
    public void dataIsIgnoredAndWebcalIsTakenAsHttpsDownload() throws Exception {
        Object app = RuntimeEnvironment.getApplication();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        RequestHandlerBundle bundle = ContentStackLambdas.createBundle(graph, graph.createContentStack(false, "home"));

        assertSame(LoadResult.Ignored.INSTANCE, handle(bundle, "data:text/plain,hello"));
        assertSame(LoadResult.Consumed.INSTANCE, handle(bundle, "webcal://localhost/events/cal.ics"));
    }
}
