/*
 * Plugin entry that also carries an optional Bundle of extras, set after construction.
 */
package app.plugin;

import android.os.Bundle;

public final class PluginRequest extends PluginComponent {

    public Bundle extras;

    /**
     * Package-private and always throws, so instances come only from the three-argument
     * constructor.
     */
    PluginRequest() {
        super((Class) null, (String) null, (String) null);
        throw null;
    }

    public PluginRequest(Class contextClass, String key, String title) {
        super(contextClass, key, title);
    }
}
