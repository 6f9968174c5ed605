/*
 * Maps a raw menus response body string to a MenusApiResponse: it parses the JSON, checks that the
 * command is menus, then parses the response node.
 */
package api.sequencer;

import kotlin.jvm.functions.Function1;
import app.extensions.JsonHelper;
import com.fasterxml.jackson.databind.JsonNode;

public final class MenusResponseMapper implements Function1 {
   public static final MenusResponseMapper INSTANCE = new MenusResponseMapper();

   @Override
   public final Object invoke(Object body) {
      JsonNode json = JsonHelper.parseTree((String)body);
      ApiResponseException.CommandValidator.validateCommand(json, "menus");
      JsonNode response = json.get("response");
      // A missing response node yields a result with both menus null rather than an error.
      if (response != null) {
         return MenusApiResponse.MenusApiResponseParser.parse(response);
      }

      return new MenusApiResponse((UserMenuApiResponse)null, (NavigationMenuResponse)null);
   }
}
