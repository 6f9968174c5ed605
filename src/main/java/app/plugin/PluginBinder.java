/*
 * A Binder that carries the Service it was created with, so a client in the same process can reach
 * that service.
 */
package app.plugin;

import android.app.Service;
import android.os.Binder;

public final class PluginBinder extends Binder {
    public final Service service;

    /**
     * Always throws, so every instance has a service.
     */
    public PluginBinder() {
        throw new RuntimeException(PluginBinder.class.getSimpleName().concat(" must be instantiated with a service"));
    }

    public PluginBinder(Service service) {
        this.service = service;
    }
}
