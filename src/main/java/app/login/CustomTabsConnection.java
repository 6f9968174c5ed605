package app.login;

import android.content.Intent;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

import activity.BaseActivity;

import customtabs.CustomTabsPackageResolver;

import tabs.TabsClient;

public final class CustomTabsConnection implements ConnectionListener {
    public TabsClient client;
    public CustomTabsServiceConnection connection;

    @Override
    public final void onConnected(TabsClient tabsClient) {
        this.client = tabsClient;
        try {
            tabsClient.service.warmup();
        } catch (RemoteException unused) {
        }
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
            customTabsServiceConnection.context = activity.getApplicationContext();
            Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
            if (packageName.isEmpty()) {
                throw new IllegalArgumentException("Service Intents must be explicit");
            }
            intent.setPackage(packageName);
            activity.bindService(intent, customTabsServiceConnection, 33);
        }
    }
}
