/*
 * Dialog button listener that reports a location failure to the page. On click it builds
 * predefined error 254 and sends it through the stored callback, using the handler's status
 * callback id and no params. LocationUpdateCollector attaches it to the error dialog it shows when
 * a location request is cancelled.
 */
package app.fenrivo;

import android.content.DialogInterface;

import errors.ApiError;
import errors.PredefinedError;
import timber.log.Timber;

public final class LocationDeniedClickListener implements DialogInterface.OnClickListener {
    public final LocationGeolocationHandler handler;
    public final JavaScriptCallbackHandler callback;

    public LocationDeniedClickListener(LocationGeolocationHandler handler, JavaScriptCallbackHandler callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApiError errorType = PredefinedError.of(254);
        Timber.d("Calling JavaScript callback because location " +
                        "services is unavailable or permission has not been granted");
        JavaScriptCallbackPayload errorCallbackPayload =
                new JavaScriptCallbackPayload(handler.statusCallbackId, null, errorType);

        callback.sendCallback(errorCallbackPayload);
    }
}
