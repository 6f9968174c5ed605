/*
 * Declares the client telemetry API for Google Play services: a static Api named
 * ClientTelemetry.API, built by TelemetryClientBuilder and keyed by a new ClientKey. The client
 * class is a GoogleApi subclass that passes its arguments straight to its base.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
