/*
 * Chooses its behaviour by kind. Kind 0 tests whether a navigation menu response is present, and
 * every other kind parses a JSON string into a MessagingRegistrationResponse.
 */
package content.viewmodel;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import api.sequencer.MessagingRegistrationResponse;
import api.sequencer.NavigationMenuResponse;

public final class TokenParser implements Function1 {
    public final int kind;

    public TokenParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The result is a Boolean: true for a non-null response and false for null.
                return (NavigationMenuResponse) obj != null;
            default:
                {
                    // Every non-zero kind takes this path, so kind 1 and kind 7 behave the same.
                    String json = (String) obj;
                    // A null string fails here, reporting the parameter name "it".
                    Intrinsics.checkNotNullParameter(json, "it");
                    JsonNode node = JsonHelper.parseTree(json);
                    // Each field is read by its JSON key, and token_expires is the only one read
                    // as a long.
                    return new MessagingRegistrationResponse(JsonHelper.getString("device_id", node), JsonHelper.getString("pass_key", node),
                            JsonHelper.getString("messaging_url", node), JsonHelper.getString("app_id", node),
                            JsonHelper.getString("target_type", node), JsonHelper.getString("token", node),
                            JsonHelper.getLong("token_expires", node));
                }
        }
    }
}
