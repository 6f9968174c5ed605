package app.plugin;

/** A plugin run that ended well; its handler's callback is invoked. */
public final class PluginResultSuccess extends PluginResult {
}
