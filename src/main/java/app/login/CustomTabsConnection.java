/*
 * Binds to the device's Custom Tabs service and keeps the client it gets back.
 * bindCustomTabsService resolves a package, creates a CustomTabsServiceConnection that reports
 * back to this object through a weak reference, and starts binding. onConnected stores the client
 * and warms it up. onDisconnected clears it, so a later bind call can try again.
 */
package app.login;

import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatActivity;

import androidx.browser.customtabs.CustomTabsClient;

import app.browser.util.CustomTabsPackageResolver;

public final class CustomTabsConnection implements ConnectionListener {
    public CustomTabsClient client;
    public CustomTabsServiceConnection connection;

    @Override
    public final void onConnected(CustomTabsClient tabsClient) {
        this.client = tabsClient;
        tabsClient.warmup(0L);
    }

    @Override
    public final void onDisconnected() {
        this.client = null;
    }

    public final void bindCustomTabsService(AppCompatActivity activity) {
        // An existing client means a service is already bound, so no second binding is started.
        if (this.client != null) {
            return;
        }
        String packageName = CustomTabsPackageResolver.getCustomTabsPackage(activity);
        // A null package skips binding entirely; an empty one throws after the connection object
        // has been stored.
        if (packageName != null) {
            CustomTabsServiceConnection customTabsServiceConnection = new CustomTabsServiceConnection();
            customTabsServiceConnection.listenerRef = new WeakReference<>(this);
            this.connection = customTabsServiceConnection;
            if (packageName.isEmpty()) {
                throw new IllegalArgumentException("Service Intents must be explicit");
            }
            CustomTabsClient.bindCustomTabsService(activity, packageName, customTabsServiceConnection);
        }
    }
}
