package app.plugin;

/** A plugin run that failed or was cancelled; PluginResultHandler leaves the page as it is. */
public final class PluginResultError extends PluginResult {
}
