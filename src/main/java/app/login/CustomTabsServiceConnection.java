package app.login;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import tabs.TabsServiceConnection;

public final class CustomTabsServiceConnection extends TabsServiceConnection {
    public WeakReference<ConnectionListener> listenerRef;

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionListener connectionListener = this.listenerRef.get();
        if (connectionListener != null) {
            connectionListener.onDisconnected();
        }
    }
}
