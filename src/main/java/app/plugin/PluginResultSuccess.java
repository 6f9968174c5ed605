package app.plugin;

import app.content.ContentRequest;

/** A plugin run that ended well; its handler's callback is invoked with the request for the page the plugin handed back. */
public final class PluginResultSuccess extends PluginResult {
    public final ContentRequest contentRequest;

    public PluginResultSuccess(ContentRequest contentRequest) {
        this.contentRequest = contentRequest;
    }
}
