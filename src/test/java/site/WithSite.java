package site;

import app.dependencies.EntryPointDependenciesImpl;
import app.network.LaunchUrl;
import app.network.LaunchUrlStore;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric tests against the site stand-in: it runs on a free port for each test; afterwards it stops and the
 * application's Koin and graph are let go, so the next test class starts the app afresh.
 */
public abstract class WithSite {
    protected SiteServer site;

    @Before
    public void startSite() throws Exception {
        RuntimeEnvironment.getApplication();
        site = SiteServer.start(0);
    }

    @After
    public void stopSite() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    /** The application's graph, with the stand-in as the site in use. */
    protected EntryPointDependenciesImpl graphAtSite() throws Exception {
        Object app = RuntimeEnvironment.getApplication();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        ((LaunchUrlStore) graph.launchUrlStoreLazy.getValue()).state.tryEmit(new LaunchUrl(site.baseUrl()));
        return graph;
    }
}
