/* The example's service plugin: the app binds it at start; it answers with the PluginBinder of PluginService. */
package host.example;

import app.plugin.PluginService;

public final class ExamplePluginService extends PluginService {
}
