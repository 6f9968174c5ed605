/*
 * Service connection for plugin services that only checks the binder type on connect. A
 * PluginBinder passes silently, anything else is logged, and disconnection does nothing.
 */
package app.plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import logging.Logger;

public final class PluginServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // A binder from another process arrives as a proxy, never as a PluginBinder, so only
        // in-process services pass this check.
        if (binder instanceof PluginBinder) {
            ((PluginBinder) binder).getClass();
        } else {
            Object[] args = new Object[0];
            Logger.printer.log("Service instance did not return a KurogoServicePluginBinder", args);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {}
}
