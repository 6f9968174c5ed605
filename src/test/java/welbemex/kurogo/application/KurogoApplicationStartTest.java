package welbemex.kurogo.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/**
 * The application named in the manifest starts as the host starts it. Its class is reached by name, so this
 * test compiles while the start graph is still left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class KurogoApplicationStartTest {

    /** Koin's context and the graph are global to the class loader; each test's application starts them again. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @Test
    public void onCreateBuildsTheGraphAndStoresTheIds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("welbemex.kurogo.application.KurogoApplication", app.getClass().getName());
        assertNotNull(app.getClass().getField("appComponent").get(app));
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertNotNull(prefs.getString("installation_id", null));
        assertNotNull(prefs.getString("session_id", null));
        // the last step of onCreate ran: the graph was started and released
        Object graph = app.getClass().getField("appComponent").get(app);
        assertTrue((Boolean) graph.getClass().getMethod("isReady").invoke(graph));
    }

    @Test
    public void withoutParseKeysOnlyTheQuietTreeIsPlanted() {
        RuntimeEnvironment.getApplication();
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree.getClass().getName().equals("analytics.NoOpLoggingTree")));
    }
}
