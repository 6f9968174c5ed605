/*
 * Forwards Custom Tabs service connect and disconnect events to a ConnectionListener that is held
 * only weakly, so the listener can be collected while the binding lives. Once the listener is
 * gone, events are dropped. listenerRef must be set before binding, because both callbacks read it
 * without a null check.
 */
package app.login;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;

public final class CustomTabsServiceConnection extends androidx.browser.customtabs.CustomTabsServiceConnection {
    public WeakReference<ConnectionListener> listenerRef;

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        ConnectionListener connectionListener = this.listenerRef.get();
        if (connectionListener != null) {
            connectionListener.onConnected(client);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionListener connectionListener = this.listenerRef.get();
        if (connectionListener != null) {
            connectionListener.onDisconnected();
        }
    }
}
