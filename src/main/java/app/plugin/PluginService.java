/*
 * Base of the plugin services the manifest declares: bound at start by the application, each
 * answers with a PluginBinder that holds the service.
 */
package app.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class PluginService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new PluginBinder(this);
    }
}
