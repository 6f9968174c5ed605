/*
 * Answers a capabilities query for the plugin named by the command. execute picks the requested
 * version and looks the plugin up in PluginRegistry. It then calls a static supportedCapabilities
 * method on the plugin's context class by reflection and sends the resulting map to the page as a
 * JSON object. An unknown plugin yields a 404 StatusError instead.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import app.auth.PluginRegistry;

import app.navigation.UrlCodec;

import app.plugin.PluginRequest;
import app.plugin.PluginComponent;

import errors.ApiError;
import errors.ServerError;

import renvitro.UrlConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public final class PluginCapabilitiesHandler extends BaseWebBridgeHandler {

    public PluginCapabilitiesHandler(UrlConfig params, AppCompatActivity activity, JavaScriptCallbackHandler callback) {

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

        // The last _renvitro_version value wins, so _renvitro_version=1&_renvitro_version=2 gives "2";
        // with no value, "1" is used.
        String version = (queryParams.containsKey("_renvitro_version") &&
                (versionList = queryParams.get("_renvitro_version")) != null &&
                !versionList.isEmpty()) ?
                versionList.get(versionList.size() - 1) :
                "1";

        PluginComponent pluginComponent =
                (PluginRequest) PluginRegistry.findPlugin(UrlCodec.trimLeadingSlashes(command), version);
        int statusCallback = statusCallbackId;

        if (pluginComponent != null) {
            Map<String, Object> capabilitiesMap;

            try {
                Method supportedCapabilities =
                        pluginComponent.contextClass.getMethod("supportedCapabilities");
                // invoke(null) needs the method to be static. A missing method or any failure
                // gives an empty map, and a non-Map result also becomes empty, so the page still
                // gets an object.
                Object capabilitiesResult = supportedCapabilities.invoke(null);

                capabilitiesMap = (capabilitiesResult instanceof Map) ?
                        (Map<String, Object>) capabilitiesResult :
                        null;
            } catch (Exception e) {
                capabilitiesMap = new HashMap<>();
            }

            if (capabilitiesMap == null) {
                capabilitiesMap = new HashMap<>();
            }

            JSONObject send = new JSONObject();

            // Each entry is copied separately, so a value that cannot be put only turns that key
            // into JSON null instead of failing the whole reply.
            for (Map.Entry<String, Object> entry : capabilitiesMap.entrySet()) {
                try {
                    send.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    try {
                        send.put(entry.getKey(), JSONObject.NULL);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    Timber.e("Capability structure is not valid for key: " + entry.getKey());
                }
            }

            callback.sendCallback(new JavaScriptCallbackPayload(statusCallback, send, 4));
        } else { //Not found
            // Status 404 with an empty message, sent without params.
            ApiError error = new ServerError(404, "Plugin not found", "");
            callback.sendCallback(new JavaScriptCallbackPayload(statusCallback, null, error));
        }
    }
}
