package app.plugin;

/** The outcome of a plugin run that PluginResultHandler hears about: a PluginResultSuccess or a PluginResultError. */
public abstract class PluginResult {
}
