package app.login;

import tabs.TabsClient;

public interface ConnectionListener {
    void onConnected(TabsClient client);

    void onDisconnected();
}
