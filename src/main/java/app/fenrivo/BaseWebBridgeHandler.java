/*
 * Shared state for all bridge handlers, parsed once from the UrlConfig in the constructor. The
 * activity and callback are held weakly, so each subclass reads them again at use and returns
 * early when they have been cleared.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;

import renvitro.UrlConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Base class for the Web Bridge handlers. Each Web Bridge needs to extend this implementation
 * to handle the types of requests are results need for the Web Bridge.
 */
public abstract class BaseWebBridgeHandler {

    public final UrlConfig params;
    public final String command;
    public final Map<String, List<String>> queryParams;
    public final int statusCallbackId;
    public final WeakReference<AppCompatActivity> activityRef;
    public final WeakReference<JavaScriptCallbackHandler> callbackRef;

    public BaseWebBridgeHandler(UrlConfig params, AppCompatActivity activity,
                                JavaScriptCallbackHandler callback) {
        this.params = params;

        command = params.getUserId();
        queryParams = params.getQueryParams();

        String requestId = params.getParam("statusCallback");
        // statusCallback must be present and numeric; a missing or non-numeric value makes
        // parseInt throw, and no handler is created.
        this.statusCallbackId = Integer.parseInt(requestId);
        activityRef = new WeakReference<>(activity);
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * The default ignores results; handlers that launch activities through startActivityForResult
     * override it.
     */
    public void onActivityResult(Intent resultData, int resultCode) { //NO OP
    }

    public abstract void execute();
}
