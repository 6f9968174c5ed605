/*
 * Turns a register response body into a MessagingRegistrationResponse: it parses the JSON, checks
 * that the command is register, and reads seven fields from the response node.
 */
package api.sequencer;

import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import com.fasterxml.jackson.databind.JsonNode;

public final class RegisterResponseMapper implements Function1 {
   public static final RegisterResponseMapper INSTANCE = new RegisterResponseMapper();

   @Override
   public final Object invoke(Object body) {
      JsonNode json = JsonHelper.parseTree((String)body);
      ApiResponseException.CommandValidator.validateCommand(json, "register");
      JsonNode response = json.get("response");
      // The keys device_id, pass_key, messaging_url, app_id, target_type and token are read in
      // that order as strings, followed by token_expires read with getLong.
      return new MessagingRegistrationResponse(JsonHelper.getString("device_id", response), JsonHelper.getString("pass_key", response), JsonHelper.getString("messaging_url", response), JsonHelper.getString("app_id", response), JsonHelper.getString("target_type", response), JsonHelper.getString("token", response), JsonHelper.getLong("token_expires", response));
   }
}
