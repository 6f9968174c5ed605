/*
 * Client-side binder wrapper that passes the IBinder and descriptor straight to ServiceProxyBase.
 */
package signin.parcel;

import android.os.IBinder;

import binder.ServiceProxyBase;

public final class SignInServiceProxy extends ServiceProxyBase {
    public SignInServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
