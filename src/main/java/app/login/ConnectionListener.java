/*
 * Callbacks a Custom Tabs service connection uses to report a bound or lost client.
 */
package app.login;

import androidx.browser.customtabs.CustomTabsClient;

public interface ConnectionListener {
    void onConnected(CustomTabsClient client);

    void onDisconnected();
}
