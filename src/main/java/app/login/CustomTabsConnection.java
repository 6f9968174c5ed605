package app.login;

import java.lang.ref.WeakReference;

import activity.BaseActivity;

import androidx.browser.customtabs.CustomTabsClient;

import customtabs.CustomTabsPackageResolver;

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

    public final void bindCustomTabsService(BaseActivity activity) {
        if (this.client != null) {
            return;
        }
        String packageName = CustomTabsPackageResolver.resolvePackage(activity);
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
