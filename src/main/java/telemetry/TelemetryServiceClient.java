/*
 * Tells the Google Play services client framework how to reach the client telemetry service. It
 * supplies the service descriptor and start action used to bind, the minimum Play services
 * version, the reported features, and dynamic lookup. The framework calls createServiceInterface
 * with the bound binder to get the proxy through which calls are made.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.internal.base.zaf;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions telemetryOptions, ConnectionCallbacks connectionCallback, OnConnectionFailedListener failureCallback) {
        super(context, looper, 270, clientSettings, connectionCallback, failureCallback);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            // A null binder gives null rather than a proxy.
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder in the same process may already return a local TelemetryServiceProxy, which is
        // reused; otherwise the remote binder is wrapped in a new proxy under the same descriptor.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // options must not be null, but none of its content goes into the request; the extra
        // arguments are always an empty bundle.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or no local proxy is found.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
