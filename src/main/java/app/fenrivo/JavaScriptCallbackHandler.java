/*
 * Receives payloads for the page, supplies the scope that location watching runs in, and launches
 * activities for handlers.
 */
package app.fenrivo;

import android.content.Intent;

import j4.F_2;

public interface JavaScriptCallbackHandler {
    void sendCallback(JavaScriptCallbackPayload payload);

    F_2 getScope();

    void startActivityForResult(Intent intent, BaseWebBridgeHandler handler, int requestCode);
}
