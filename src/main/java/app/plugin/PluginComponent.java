/*
 * Common base for plugin entries, holding the context class to run in, a key and a display title,
 * all fixed at construction.
 */
package app.plugin;

import android.content.Context;

public abstract class PluginComponent {

    public final Class<? extends Context> contextClass;
    public final String key;
    public final String title;

    /**
     * Callers must pass a Context subclass, because the raw Class parameter does not enforce it.
     */
    public PluginComponent(Class contextClass, String key, String title) {
        this.key = key;
        this.title = title;
        this.contextClass = contextClass;
    }
}
