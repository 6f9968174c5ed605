package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.PluginRegistry;
import host.example.ExamplePluginActivity;
import host.example.ExamplePluginService;
import host.example.ExamplePackageManager;
import host.example.ExampleStarter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** S8: the app's start loads the plugins its manifest declares (the start's example) and runs the starter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExamplePackageManager.class)
public class ManifestPluginsTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @Test
    public void startLoadsTheManifestPlugins() {
        Application app = RuntimeEnvironment.getApplication();
        PluginRequest activity = PluginRegistry.pluginMap.get(ExamplePackageManager.PLUGIN_NAME);
        assertEquals(ExamplePluginActivity.class, activity.contextClass);
        assertEquals(activity, PluginRegistry.findPlugin(ExamplePackageManager.PLUGIN_NAME, ExamplePackageManager.PLUGIN_VERSION));

        ServicePlugin service = PluginRegistry.pluginDescriptors.get(ExamplePackageManager.SERVICE_PLUGIN_NAME);
        assertEquals(ExamplePluginService.class, service.contextClass);
        assertTrue(PluginRegistry.activePlugins.contains(service));
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().contains(service.connection));

        assertEquals(1, ExampleStarter.starts);
    }
}
