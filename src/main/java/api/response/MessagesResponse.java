/*
 * Turns a JSON array of message records into a MessagesResponse holding OptInMessage and
 * PublicMessage objects. Parser.parse walks each array element and reads its "type" field to pick
 * the subclass. It pulls the shared fields (id, style, state, sender tag, start and end instants,
 * banner locations, content, relationships) from the element and its "attributes" object, and for
 * public messages also a persona list. Content and relationships are built by MessageMapper, and
 * field reads go through JsonHelper. Any element that fails to parse aborts the whole call, so
 * callers get either every message or an exception.
 */
package api.response;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;
import kotlin.collections.MapsKt;
import com.fasterxml.jackson.databind.JsonNode;

import app.extensions.JsonHelper;
import mapper.MessageMapper;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class MessagesResponse {
    /**
     * Holds the parsed messages in input order; equality and hashing of the response delegate
     * entirely to this list.
     */
    public final ArrayList messages;

    public MessagesResponse(ArrayList messages) {
        this.messages = messages;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessagesResponse)) {
            return false;
        }
        return messages.equals(((MessagesResponse) o).messages);
    }

    public final int hashCode() {
        return this.messages.hashCode();
    }

    public final String toString() {
        return "MessagesResponse(messages=" + this.messages + ')';
    }

    public static final class Parser {

        /**
         * Precondition: json must be non-null and its top level must iterate as message elements.
         * An unknown or missing "type" throws NotImplementedError rather than skipping the
         * element.
         */
        public static MessagesResponse parse(String json) {
            Intrinsics.checkNotNullParameter(json, "json");

            Iterable iter = JsonHelper.parseTree(json);
            // collectionSizeOrDefault uses the size only when the iterable is a Collection and
            // otherwise 10, so for a JsonNode the list starts at capacity 10 and grows as needed.
            ArrayList dst = new ArrayList(CollectionsKt.collectionSizeOrDefault(iter, 10));

            for (Object jnode : iter) {
                JsonNode node = (JsonNode) jnode;

                // Read before the type switch; it may be null here, and each known case checks it
                // before use.
                JsonNode attributes = node.get("attributes");
                Message obj;

                String type = JsonHelper.getString("type", node);

                // A missing type becomes the empty string, which matches no case and so reaches
                // the default branch; mapping null to "" also keeps the string switch from
                // throwing NullPointerException.
                if (type == null) {
                    type = "";
                }

                switch (type) {

                    case "optin_message": {

                        // Missing id, style and sender tag all fall back to this empty string;
                        // state uses its own "" literal with the same effect.
                        String value = "";
                        String id = JsonHelper.getString("id", node);

                        if (id == null) {
                            id = value;
                        }

                        // An optin_message without "attributes" fails here instead of later in the
                        // field reads.
                        Intrinsics.checkNotNull(attributes);

                        String style = JsonHelper.getString("style", attributes);
                        if (null == style) {
                            style = value;
                        }

                        String state = JsonHelper.getString("state", attributes);
                        if (null == state) {
                            state = "";
                        }

                        String sender_tag = JsonHelper.getString("sender_tag", attributes);
                        if (null == sender_tag) {
                            sender_tag = value;
                        }

                        // Unlike the string fields, start_at and end_at have no fallback: a
                        // missing value, or one not in Instant's ISO-8601 form, makes
                        // Instant.parse throw and ends the whole parse.
                        Instant s = Instant.parse(JsonHelper.getString("start_at", attributes));
                        Intrinsics.checkNotNullExpressionValue(s, "parse(...)");

                        Instant endat = Instant.parse(JsonHelper.getString("end_at", attributes));
                        Intrinsics.checkNotNullExpressionValue(endat, "parse(...)");

                        JsonNode banner_locations = attributes.get("banner_locations");
                        Intrinsics.checkNotNullExpressionValue(banner_locations, "get(...)");

                        // Each banner location element is turned into text with asText, so a
                        // numeric entry such as 3 becomes "3".
                        Iterable itr = banner_locations;
                        ArrayList locations = new ArrayList(CollectionsKt.collectionSizeOrDefault(itr, 10));

                        for (Iterator it2 = itr.iterator(); it2.hasNext();) {
                            locations.add(((JsonNode) it2.next()).asText());
                        }

                        JsonNode content_journal = attributes.get("content");
                        Intrinsics.checkNotNullExpressionValue(content_journal, "get(...)");

                        // Content and relationships are required: the get calls are null-checked
                        // before mapping, so a message without "content" or "relationships"
                        // throws.
                        Content content = (Content) MessageMapper.toContent(content_journal);
                        JsonNode relations = node.get("relationships");
                        Intrinsics.checkNotNullExpressionValue(relations, "get(...)");

                        obj = new OptInMessage(id, style, state, sender_tag, locations, s, endat, content, MessageMapper.toRelationships(relations));
                        break;
                    }

                    case "public_message": {
                        String value = "";
                        String id = JsonHelper.getString("id", node);

                        if (id == null) {
                            id = value;
                        }

                        Intrinsics.checkNotNull(attributes);
                        String style = JsonHelper.getString("style", attributes);

                        if (null == style) {
                            style = value;
                        }

                        String state = JsonHelper.getString("state", attributes);

                        if (null == state) {
                            state = "";
                        }

                        String senderTag = JsonHelper.getString("sender_tag", attributes);

                        if (null == senderTag) {
                            senderTag = value;
                        }

                        Instant s = Instant.parse(JsonHelper.getString("start_at", attributes));
                        Intrinsics.checkNotNullExpressionValue(s, "parse(...)");

                        Instant endAt = Instant.parse(JsonHelper.getString("end_at", attributes));
                        Intrinsics.checkNotNullExpressionValue(endAt, "parse(...)");

                        // Personas are optional: an absent "personas" leaves the map null, which
                        // is then replaced by an empty map so the loop below yields an empty list.
                        Map personaMap = null;
                        JsonNode personas = attributes.get("personas");
                        if (personas != null) {
                            personaMap = (Map) JsonHelper.fieldsToMap(personas);
                        }

                        if (null == personaMap) {
                            personaMap = (Map) MapsKt.emptyMap();
                        }

                        Iterable itr = (Iterable) personaMap.entrySet();
                        ArrayList personaList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itr, 10));

                        // Each map entry becomes a Persona whose id is the key; a null value
                        // becomes "", so every Persona built here has a non-null description.
                        for (Iterator entries = itr.iterator(); entries.hasNext();) {
                            Map.Entry it = (Map.Entry) entries.next();
                            String key = (String) it.getKey();
                            String description = (String) it.getValue();
                            personaList.add(new Persona(key, description == null ? "" : description));
                        }

                        JsonNode location = attributes.get("banner_locations");
                        Intrinsics.checkNotNullExpressionValue(location, "get(...)");

                        Iterable locationItr = location;
                        ArrayList attrs = new ArrayList(CollectionsKt.collectionSizeOrDefault(locationItr, 10));

                        for (Iterator locationIt = locationItr.iterator(); locationIt.hasNext();){
                            attrs.add(((JsonNode) locationIt.next()).asText());
                        }

                        JsonNode content = attributes.get("content");
                        Intrinsics.checkNotNullExpressionValue(content, "get(...)");

                        Content cnt = MessageMapper.toContent(content);
                        JsonNode relationships = node.get("relationships");
                        Intrinsics.checkNotNullExpressionValue(relationships, "get(...)");

                        // Constructor order is id, style, state, sender tag, locations, start,
                        // end, content, relationships, personas.
                        obj = new PublicMessage(id, style, state, senderTag, attrs, s, endAt, cnt, MessageMapper.toRelationships(relationships), personaList);

                        break;
                    }
                    default:
                        // The error carries the offending type, e.g. "Unexpected type: banner" for
                        // type "banner", or "Unexpected type: " when the field was missing.
                        throw new NotImplementedError("Unexpected type: " + type);
                }
                dst.add(obj);
            }

            return new MessagesResponse(dst);
        }
    }
}
