/*
 * The start's plugin example: the package manager answers with the app's manifest plus the example's entries, as a
 * build that ships plugins would declare them: an activity plugin and a service plugin (meta-data
 * com.welbemex.PluginName and com.welbemex.PluginVersion) and a SYNC_START_CLASS starter in the application's
 * meta-data. (Robolectric reads the package from the built resources, so the entries are added here.) A test or the
 * start turns it on with @Config(shadows = ExamplePackageManager.class); the app loads the plugins at start.
 */
package host.example;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class ExamplePackageManager extends ShadowApplicationPackageManager {
    public static final String PLUGIN_NAME = "example";
    public static final String SERVICE_PLUGIN_NAME = "example-service";
    public static final String PLUGIN_VERSION = "1.2.0";

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if (!packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) return info;
        if ((flags & PackageManager.GET_ACTIVITIES) != 0 && !declares(info.activities, ExamplePluginActivity.class)) {
            ActivityInfo activity = plugin(new ActivityInfo(), info, ExamplePluginActivity.class, PLUGIN_NAME);
            info.activities = append(info.activities, activity);
        }
        if ((flags & PackageManager.GET_SERVICES) != 0 && !declares(info.services, ExamplePluginService.class)) {
            ServiceInfo service = plugin(new ServiceInfo(), info, ExamplePluginService.class, SERVICE_PLUGIN_NAME);
            info.services = append(info.services, service);
        }
        return info;
    }

    @Implementation
    @Override
    protected ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = super.getApplicationInfo(packageName, flags);
        if ((flags & PackageManager.GET_META_DATA) != 0
                && packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            if (info.metaData == null) info.metaData = new Bundle();
            info.metaData.putString("EXAMPLE_SYNC_START_CLASS", ExampleStarter.class.getName());
        }
        return info;
    }

    private static <T extends ComponentInfo> T plugin(T component, PackageInfo info, Class<?> type, String name) {
        component.name = type.getName();
        component.packageName = info.packageName;
        component.applicationInfo = info.applicationInfo;
        component.metaData = new Bundle();
        component.metaData.putString("com.welbemex.PluginName", name);
        component.metaData.putString("com.welbemex.PluginVersion", PLUGIN_VERSION);
        return component;
    }

    private static boolean declares(ComponentInfo[] components, Class<?> type) {
        if (components == null) return false;
        for (ComponentInfo component : components) {
            if (component.name.equals(type.getName())) return true;
        }
        return false;
    }

    private static <T> T[] append(T[] components, T component) {
        T[] more = Arrays.copyOf(components, components.length + 1);
        more[components.length] = component;
        return more;
    }
}
