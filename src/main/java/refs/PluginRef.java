package refs;

/** A plugin named by a URL: the plugin's name and the URL config that named it. */
public final class PluginRef {
    public final String name;
    public final Object target;

    public PluginRef(String name, Object target) {
        this.name = name;
        this.target = target;
    }

    public final String getName() {
        return this.name;
    }
}
