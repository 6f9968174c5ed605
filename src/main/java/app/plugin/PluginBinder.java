package app.plugin;

import android.os.Binder;

public final class PluginBinder extends Binder {

    public PluginBinder() {
        throw new RuntimeException(PluginBinder.class.getSimpleName().concat(" must be instantiated with a service"));
    }
}
