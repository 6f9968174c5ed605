/*
 * Parses a paged JSON response of channel subscriptions into channel objects plus paging links.
 * Parser.parse reads the "meta" object for the total count and the "links" object for the self,
 * first, next and last URLs. It then turns each element of the "data" array into an OptInChannel
 * or PublicChannel according to its "type". The count and links are bundled into one Links value
 * that travels with the channel list. Missing "meta", "links" or "data", or any unknown channel
 * type, stops the parse with an exception, so no partial result is returned.
 */
package api.response;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;
import com.fasterxml.jackson.databind.JsonNode;

import app.extensions.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class SubscriptionsResponse {


    /**
     * list holds the parsed channels in the order of the "data" array.
     */
    public SubscriptionsResponse(ArrayList list, Links links) {
        this.channels = list;
        this.links = links;
    }

    public final boolean equals(Object obj) {


        if (this == obj) {

            return true;

        } else {

            boolean result;

            if (obj instanceof SubscriptionsResponse) {

                SubscriptionsResponse other = (SubscriptionsResponse) obj;

                if (this.channels.equals(other.channels)) {
                    if (this.links.equals(other.links)) {
                        result = true;

                        return result;
                    }
                }
            }

            result = false;

            return result;
        }
    }

    /**
     * Hash of channels times 31 plus hash of links, consistent with equals over the same two
     * fields.
     */
    public final int hashCode() {
        int hash = this.channels.hashCode();
        return hash * 31 + this.links.hashCode();
    }

    public final String toString() {
        return "SubscriptionsResponse(channels=" + this.channels + ", links=" + this.links + ')';
    }

    public final ArrayList channels;
    public final Links links;


    public static final class Parser {

        public static SubscriptionsResponse parse(String json) {

            Intrinsics.checkNotNullParameter(json, "json");

            JsonNode root = JsonHelper.parseTree(json);

            JsonNode meta = root.get("meta");
            JsonNode links = root.get("links");

            Intrinsics.checkNotNull(meta);
            Long c = JsonHelper.getLong("total_count", meta);
            // A missing total_count counts as 0; meta itself must exist or the check above throws.
            long totalCount = c != null ? c.longValue() : 0L;


            Intrinsics.checkNotNull(links);
            // The four link strings have no fallback and are passed to Links as null when absent.
            String selfLink = JsonHelper.getString("self", links);
            String firstLink = JsonHelper.getString("first", links);
            String linksSrc = JsonHelper.getString("next", links);
            String last = JsonHelper.getString("last", links);

            // Argument order matters: self, first, next, last, then the count.
            Links linksObj = new Links(selfLink, firstLink, linksSrc, last, totalCount);

            Iterable src = root.get("data");
            Intrinsics.checkNotNullExpressionValue(src, "get(...)");

            int capacity = CollectionsKt.collectionSizeOrDefault(src, 10);
            ArrayList dst = new ArrayList(capacity);

            for (Iterator items = src.iterator(); items.hasNext();) {
                JsonNode it = (JsonNode) items.next();

                // May be null here; each known case checks it before reading the name.
                JsonNode attributes = it.get("attributes");

                String type = JsonHelper.getString("type", it);
                if (type == null) {
                    type = "";
                }

                Object obj;
                String name;
                String channelId;

                switch (type) {
                    case "optin_channel":
                        // name starts as "" and doubles as the id fallback; it is replaced only
                        // when the attributes carry a "name" string.
                        name = "";
                        channelId = JsonHelper.getString("id", it);

                        if (channelId == null) {
                            channelId = name;
                        }

                        Intrinsics.checkNotNull(attributes);
                        JsonNode attr = (JsonNode) attributes;
                        String nameValue;

                        if ((nameValue = JsonHelper.getString("name", attr)) != null) {
                            name = nameValue;
                        }

                        obj = new OptInChannel(channelId, name);
                        break;
                    // Same steps as the optin_channel case, producing a PublicChannel instead;
                    // e.g. {"type":"public_channel","id":"5","attributes":{}} yields
                    // PublicChannel(id=5, name=).
                    case "public_channel": {

                        String channelName = "";
                        String id = JsonHelper.getString("id", it);

                        if (id == null) {
                            id = channelName;
                        }

                        Intrinsics.checkNotNull(attributes);
                        JsonNode channelAttributes = (JsonNode) attributes;
                        String nameText;
                        if ((nameText = JsonHelper.getString("name", channelAttributes)) != null) {
                            channelName = nameText;
                        }

                        obj = new PublicChannel(id, channelName);
                        break;
                    }
                    default:
                        // A missing type was turned into "", so it also lands here, with the
                        // message "Unexpected type: ".
                        String message = "Unexpected type: " + type;
                        throw new NotImplementedError(message);
                }
                dst.add((Object) obj);
            }

            return new SubscriptionsResponse((ArrayList) dst, linksObj);
        }
    }

}
