package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.BaseServiceClient;
import client.ClientSettings;
import client.TelemetryOptions;

import common.Feature;

import connection.ConnectionCallback;

import ipc.ApiFeatures;

public final class TelemetryServiceClient extends BaseServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ConnectionCallback connectionCallback, ConnectionCallback failureCallback) {
        super(context, looper, 270, clientSettings, connectionCallback, failureCallback, 0);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ApiFeatures.TELEMETRY;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
