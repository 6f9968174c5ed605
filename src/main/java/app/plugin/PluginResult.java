package app.plugin;

import android.app.Activity;
import android.content.Intent;

import app.content.ContentRequest;
import app.network.HttpRequestParams;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;

/** The outcome of a plugin run that PluginResultHandler hears about: a PluginResultSuccess or a PluginResultError. */
public abstract class PluginResult {
    /** The result of the plugin activity started for request code 45: success when it hands back a URL to open. */
    public static PluginResult of(int resultCode, Intent data) {
        String url = data != null ? data.getDataString() : null;
        RenviTro renviTro = url != null ? RenviTroCreator.create(url) : null;
        if (resultCode != Activity.RESULT_OK || renviTro == null) {
            return new PluginResultError();
        }
        return new PluginResultSuccess(new ContentRequest(renviTro, new HttpRequestParams(url, null, null, 30), null, null, null, 124));
    }
}
