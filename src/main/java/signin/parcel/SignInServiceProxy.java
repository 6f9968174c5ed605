/*
 * Client-side binder wrapper that passes the IBinder and descriptor straight to ServiceProxyBase.
 */
package signin.parcel;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class SignInServiceProxy extends zaa {
    public SignInServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
