/*
 * Starts a plugin's activity for the command and relays its result to the page. execute resolves
 * the plugin and version the same way PluginCapabilitiesHandler does, then launches the context
 * class with the did_invoke extra under request code 999. onActivityResult turns the outcome into
 * a payload. A missing plugin is reported by calling onActivityResult directly with code 404.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;

import app.auth.PluginRegistry;
import welbemex.kurogo.R;

import app.navigation.UrlCodec;

import app.plugin.PluginRequest;
import app.plugin.PluginComponent;

import errors.ApiError;
import errors.ServerError;

import renvitro.UrlConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public final class PluginLaunchHandler extends BaseWebBridgeHandler {

    public PluginLaunchHandler(UrlConfig params, AppCompatActivity activity,
                               JavaScriptCallbackHandler callback) {

        super(params, activity, callback);
    }

    @Override
    public void execute() {
        AppCompatActivity activity = activityRef.get();
        JavaScriptCallbackHandler callback = callbackRef.get();

        if (activity == null || callback == null) {
            Timber.w("chrome client activity reference is null");
            return;
        }

        Map<String, List<String>> queryParams = this.queryParams;
        List<String> versionList;

        String version = (queryParams.containsKey("_renvitro_version") &&
                (versionList = queryParams.get("_renvitro_version")) != null &&
                !versionList.isEmpty()) ?
                versionList.get(versionList.size() - 1) :
                "1";

        PluginComponent pluginComponent =
                (PluginRequest) PluginRegistry.findPlugin(UrlCodec.trimLeadingSlashes(command), version);

        if (pluginComponent != null) {
            Class pluginContextClass = pluginComponent.contextClass;
            Intent toStart = new Intent(activity, pluginContextClass);
            toStart.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // onActivityResult later reads webbridge.plugin.result_data from the returned intent,
            // so the plugin activity must put a JSON object string there.
            toStart.putExtra("webbridge.plugin.did_invoke", true);
            callback.startActivityForResult(toStart, this, 999);
            Timber.d("start for handler: " + pluginContextClass.getSimpleName());
        } else {
            // 404 is passed as a result code, so it takes the non-zero branch below and becomes a
            // StatusError with that code.
            onActivityResult(null, 404);
        }
    }

    @Override
    public void onActivityResult(Intent resultData, int resultCode) {
        AppCompatActivity activity = activityRef.get();
        JavaScriptCallbackHandler callback = callbackRef.get();

        // Only the activity is checked, because it supplies the error string below.
        if (activity == null) {
            Timber.w("plugin return not processed");
            return;
        }

        int statusCallback = statusCallbackId;

        // -1 is Activity.RESULT_OK. The result_data extra must hold a JSON object string such as
        // {"ok":true}, which becomes params; a string that fails to parse sends nothing.
        if (resultCode == -1 && resultData != null && resultData.getExtras() != null) {
            try {
                String dataResult = resultData.getStringExtra("webbridge.plugin.result_data");
                JSONObject jData = new JSONObject(dataResult);
                callback.sendCallback(new JavaScriptCallbackPayload(statusCallback, jData, 4));
            } catch (JSONException e) {
                e.printStackTrace(); //No callback to send
            }
        } else if (resultCode != 0) {
            String infoString = "Result is not ok, return code: " + resultCode;
            Timber.w(infoString);
            ApiError error = new ServerError(resultCode, activity.getString(R.string.unknown_error), null);
            callback.sendCallback(new JavaScriptCallbackPayload(statusCallback, null, error));
        } else {
            callback.sendCallback(new JavaScriptCallbackPayload(statusCallback, null, 6));
        }
    }
}
