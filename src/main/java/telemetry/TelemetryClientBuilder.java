package telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import client.ClientSettings;
import client.TelemetryOptions;

import connection.ConnectionCallback;

public final class TelemetryClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallback connectionCallback, ConnectionCallback failureCallback) {
        TelemetryOptions telemetryOptions = (TelemetryOptions) obj;
        return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, connectionCallback, failureCallback);
    }
}
