package mapper;

import com.fasterxml.jackson.databind.JsonNode;

import api.response.Content;
import api.response.Relationships;
import app.extensions.JsonHelper;

/** Reads the parts of a message the messages answer nests: its content and the channel it came through. */
public final class MessageMapper {
    private MessageMapper() {
    }

    /** The message's {"title", "body"} content object. */
    public static Content toContent(JsonNode content) {
        return new Content(JsonHelper.getString("title", content), JsonHelper.getString("body", content));
    }

    /** The message's relationships: {"channel": {"data": {"id", "type"}}}. */
    public static Relationships toRelationships(JsonNode relationships) {
        JsonNode data = relationships.path("channel").path("data");
        return new Relationships(JsonHelper.getString("id", data), JsonHelper.getString("type", data));
    }
}
