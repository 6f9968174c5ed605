/*
 * Binder proxy for the telemetry service that passes its binder and descriptor to its superclass.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryServiceProxy extends zaa {

    public TelemetryServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
