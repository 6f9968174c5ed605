/*
 * Hands the same shared no-op Binder to every client, so binding keeps the service running but
 * exposes no calls.
 */
package welbemex.kurogo.login;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Really simple service that hands out a no-op binder.
 */
public class KeepAliveService extends Service {
    public static final Binder noopBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return noopBinder;
    }
}
