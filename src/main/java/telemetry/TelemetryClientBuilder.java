/*
 * Creates the connection client for the telemetry API. The base class hands the options over
 * untyped, and they are cast to TelemetryLoggingOptions, so any other options type fails with
 * ClassCastException. The result is a TelemetryServiceClient wired to the given looper, settings
 * and callbacks.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallback, OnConnectionFailedListener failureCallback) {
        TelemetryLoggingOptions telemetryOptions = (TelemetryLoggingOptions) obj;
        return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, connectionCallback, failureCallback);
    }
}
