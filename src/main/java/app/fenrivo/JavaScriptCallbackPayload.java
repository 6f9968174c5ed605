/*
 * Immutable value that carries a result back to a JavaScript callback: the numeric callback id
 * taken from the request, an optional JSON params object and an optional BridgeError. Handlers
 * build one and pass it to JavaScriptCallbackHandler.sendCallback. Success paths pass params with
 * mask 4, paths that only confirm completion use mask 6, and failures use the three-argument
 * constructor with an error.
 */
package app.fenrivo;

import errors.ApiError;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class JavaScriptCallbackPayload {

    public final int statusCallbackId;
    public final JSONObject params;
    public final ApiError error;

    static {
        StringsKt.take("JavaScriptCallbackPayload", 23);
    }

    public JavaScriptCallbackPayload(int statusCallbackId, JSONObject params,
                                     ApiError error) {
        this.statusCallbackId = statusCallbackId;
        this.params = params;
        this.error = error;
    }

    // Bit 2 of defaultsMask leaves params unset; error is always unset
    public JavaScriptCallbackPayload(int statusCallbackId, JSONObject params, int defaultsMask) {
        // Example: mask 4 gives 4 & 2 = 0, so params is kept; mask 6 gives 6 & 2 = 2, so params
        // becomes null even when one was passed.
        this(statusCallbackId, (defaultsMask & 2) != 0 ? null : params, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JavaScriptCallbackPayload)) {
            return false;
        }
        JavaScriptCallbackPayload other = (JavaScriptCallbackPayload) o;
        if (statusCallbackId != other.statusCallbackId) {
            return false;
        }
        if (!Objects.equals(params, other.params)) {
            return false;
        }
        return Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        // Combines the fields as (id * 31 + paramsHash) * 31 + errorHash, with a null field
        // counting as 0, over the same fields equals compares.
        int result = Integer.hashCode(statusCallbackId) * 31;
        result = (result + (params == null ? 0 : params.hashCode())) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "JavaScriptCallbackPayload(statusCallbackId=" + statusCallbackId + ", params=" + params
                + ", error=" + error + ")";
    }
}
