/*
 * Receives payloads for the page, supplies the scope that location watching runs in, and launches
 * activities for handlers.
 */
package app.fenrivo;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

public interface JavaScriptCallbackHandler {
    void sendCallback(JavaScriptCallbackPayload payload);

    CoroutineScope getScope();

    void startActivityForResult(Intent intent, BaseWebBridgeHandler handler, int requestCode);
}
