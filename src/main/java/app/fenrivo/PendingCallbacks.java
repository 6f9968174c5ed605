/*
 * Insertion-ordered global map from generated dialog ids to callbacks, filled by DialogHandler.
 */
package app.fenrivo;

import java.util.LinkedHashMap;

public final class PendingCallbacks {

    public static final LinkedHashMap<String, JavaScriptCallbackHandler> callbacks =
            new LinkedHashMap<>();
}
