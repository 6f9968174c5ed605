/*
 * Plugin entry for a service, with a connection field that starts null until assigned.
 */
package app.plugin;

public final class ServicePlugin extends PluginComponent {

    public PluginServiceConnection connection;

    /**
     * Package-private and always throws, so instances come only from the three-argument
     * constructor.
     */
    ServicePlugin() {
        super((Class) null, (String) null, (String) null);
        throw null;
    }

    public ServicePlugin(Class contextClass, String key, String title) {
        super(contextClass, key, title);
    }
}
