/*
 * Turns the raw hello response text into an AppConfig: it parses the JSON, requires the command to
 * be "hello" and hands the "response" object to the AppConfig parser.
 */
package api.sequencer;

import com.fasterxml.jackson.databind.JsonNode;
import app.extensions.JsonHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HelloResponseParser implements Function1 {

    @Override
    public final Object invoke(Object json) {
        String jsonString = (String) json;

        Intrinsics.checkNotNullParameter(jsonString, "json");

        JsonNode node = JsonHelper.parseTree(jsonString);

        int errorCode = ApiResponseException.ERROR_CODE;
        ApiResponseException.CommandValidator.validateCommand(node, "hello");
        JsonNode responseNode = node.get("response");
        // A reply without a "response" field fails here with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(responseNode, "get(...)");

        return AppConfig.Companion.parse(responseNode);
    }
}
