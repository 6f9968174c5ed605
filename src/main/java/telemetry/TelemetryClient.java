package telemetry;

import android.content.Context;

import api.Api;
import api.ApiClient;

public final class TelemetryClient extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Api api, Api.Options options, ApiClient.Settings settings) {
        super(context, api, options, settings);
    }
}
