package nativeapi;

import errors.ApiError;

import org.json.JSONObject;

/**
 * The answer to a page's native API call: the page's callback id, and either the result data or
 * the error. The web view hands it back to the page through kurogo.nativeAPICallback.
 */
public final class NativeApiResult {
    public final Object callbackId;
    public final ApiError error;
    public final JSONObject data;

    public NativeApiResult(Object callbackId, ApiError error, JSONObject data) {
        this.callbackId = callbackId;
        this.error = error;
        this.data = data;
    }
}
