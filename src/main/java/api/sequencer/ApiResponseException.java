/*
 * Defines the checked exception raised for an unexpected API response, plus a validator that reads
 * a parsed response's "command" field, checks it against the accepted names and throws that
 * exception when it does not match.
 */
package api.sequencer;

import kotlin.collections.ArraysKt;
import com.fasterxml.jackson.databind.JsonNode;
import app.extensions.JsonHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseException extends Exception {

    public static final int ERROR_CODE;

    public ApiResponseException(String message) {
        super(message);
    }

    public static final class CommandValidator {
        public static void validateCommand(JsonNode node, String... expectedCommands) {
            try {
                String command = JsonHelper.getString("command", node);

                if (!ArraysKt.contains(expectedCommands, command)) {
                    // Joins every accepted name with ", " and no limit; for accepted {"hello"} and
                    // command "sites" the message reads "Unexpected command in response: sites,
                    // expected to be hello".
                    String expected = ArraysKt.joinToString(expectedCommands, ", ", "", "", -1, "...", null);

                    Intrinsics.checkNotNullParameter(expected, "expectedCommand");

                    throw new ApiResponseException("Unexpected command in response: " + command + ", expected to be " + expected);
                }
            } catch (Throwable throwable) {
                // Every throwable, including the ApiResponseException just raised, leaves
                // unchanged; it is rethrown unchecked so the method need not declare it.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        ERROR_CODE = 0;
    }
}
