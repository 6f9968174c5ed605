/*
 * Holds the hash values, unread count and any error read from a menus API reply. parseError turns
 * a JSON error object into a ServerError and substitutes defaults for fields that are missing or
 * JSON null.
 */
package app.network;

import com.fasterxml.jackson.databind.JsonNode;

import errors.ApiError;
import errors.ServerError;

public final class ApiResponse {
    /**
     * Each field is volatile, so a value written on one thread, such as an OkHttp callback thread,
     * is visible to readers on other threads.
     */
    public volatile String deployHash;
    public volatile ApiError error;
    public volatile String navigationMenuApiHash;
    public volatile String siteConfigApiHash;
    public volatile String stateHash;
    public volatile String unreadMessageCount;
    public volatile String userMenuApiHash;

    public static ServerError parseError(JsonNode jsonNode) {
        JsonNode codeNode = jsonNode.get("code");
        // A missing or null code becomes 0, and asInt(0) also gives 0 for text that does not parse
        // as a number.
        int code = (codeNode == null || codeNode.isNull()) ? 0 : codeNode.asInt(0);
        JsonNode titleNode = jsonNode.get("title");
        String title = (titleNode == null || titleNode.isNull()) ? "" : titleNode.asText();
        JsonNode messageNode = jsonNode.get("message");
        String message = (messageNode == null || messageNode.isNull()) ? "" : messageNode.asText();
        JsonNode dataNode = jsonNode.get("data");
        if (dataNode != null && !dataNode.isNull()) {
            dataNode.asText();
        }
        return new ServerError(code, title, message);
    }
}
