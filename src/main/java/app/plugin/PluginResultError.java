package app.plugin;

/** A plugin run that failed; PluginResultHandler fails with it. */
public final class PluginResultError extends PluginResult {
}
