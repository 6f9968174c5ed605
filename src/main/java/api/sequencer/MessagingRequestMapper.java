/*
 * Maps one input to one output according to kind. Kind 0 serializes a messaging registration
 * response to JSON text. Any other kind turns a map entry holding JSON into its key paired with a
 * parsed NavigationGroupLink. Checked exceptions from serialization or parsing are rethrown
 * unchecked.
 */
package api.sequencer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.page.NavigationGroupLink;

import java.util.Map;

public final class MessagingRequestMapper implements Function1 {
    public final int kind;

    public MessagingRequestMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.kind) {
                case 0: {
                    MessagingRegistrationResponse response = (MessagingRegistrationResponse) input;

                    String result = null;

                    // A null response yields a null result instead of an empty JSON object.
                    if (response != null) {
                        ObjectMapper mapper = new ObjectMapper();

                        ObjectNode node = mapper.createObjectNode();

                        Intrinsics.checkNotNull(node);

                        // The seven fields become the keys device_id, pass_key, messaging_url,
                        // app_id, target_type, token and token_expires of one flat object.
                        node.put("device_id", response.deviceId);
                        node.put("pass_key", response.passKey);
                        node.put("messaging_url", response.messagingUrl);
                        node.put("app_id", response.appId);
                        node.put("target_type", response.targetType);
                        node.put("token", response.token);

                        node.put("token_expires", response.tokenExpires);

                        result = mapper.writeValueAsString(node);

                        Intrinsics.checkNotNullExpressionValue(result, "writeValueAsString(...)");
                    }

                    return result;
                }
                default: {
                    Map.Entry entry = (Map.Entry) input;

                    // A null entry fails here; the key passes through unchanged and only the value
                    // is parsed.
                    Intrinsics.checkNotNullParameter(entry, "it");

                    Object key = entry.getKey();

                    JsonNode jsonNode = (JsonNode) entry.getValue();

                    NavigationGroupLink link = NavigationGroupLink.fromJson(jsonNode);

                    return new Pair(key, link);
                }
            }
        } catch (Throwable th) {
            // Every throwable leaves the method as it is; only its checked status is hidden.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
