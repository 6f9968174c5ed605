/*
 * Holds the fields of an opt-in message, built by MessagesResponse.Parser from an "optin_message"
 * element. The constructor hands sender tag, banner locations, start time and content to the
 * Message superclass and also keeps its own final copies of every field. The getContent and
 * getStartAt overrides return those copies. equals, hashCode and toString all cover the same nine
 * fields in the same order, so they stay consistent with each other.
 */
package api.response;

import java.time.Instant;
import java.util.ArrayList;

public final class OptInMessage extends Message {

    /**
     * rels is stored in the field containingChannel; no argument is checked for null here.
     */
    public OptInMessage(String id, String style, String state, String senderTag, ArrayList bannerLocations, Instant startAt, Instant endAt, Content content, Relationships rels) {
        super(senderTag, bannerLocations, startAt, content);
        this.id = id;
        this.style = style;
        this.state = state;
        this.senderTag = senderTag;
        this.bannerLocations = bannerLocations;
        this.startAt = startAt;
        this.endAt = endAt;
        this.content = content;
        this.containingChannel = rels;

    }

    /**
     * Returns this class's own field rather than whatever the superclass stored, though both were
     * given the same object in the constructor.
     */
    @Override
    public final Content getContent() {
        return content;
    }

    @Override
    public final Instant getStartAt() {
        return startAt;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. bannerLocations is
     * compared element by element via ArrayList.equals, and instants by their exact point on the
     * timeline.
     */
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof OptInMessage)) {
            return false;
        } else {
            OptInMessage obj2 = (OptInMessage) obj;

            if (!id.equals(obj2.id)) {
                return false;
            } else if (!style.equals(obj2.style)) {
                return false;
            } else if (!state.equals(obj2.state)) {
                return false;
            } else if (!senderTag.equals(obj2.senderTag)) {
                return false;
            } else if (!bannerLocations.equals(obj2.bannerLocations)) {
                return false;
            } else if (!startAt.equals(obj2.startAt)) {
                return false;
            } else if (!endAt.equals(obj2.endAt)) {
                return false;
            } else if (!content.equals(obj2.content)) {
                return false;
            } else {
                return containingChannel.equals(obj2.containingChannel);
            }
        }
    }

    /**
     * Folds each field in with multiplier 31 in the same order as equals, so equal messages get
     * equal hashes; int overflow simply wraps.
     */
    public final int hashCode() {
        int result = id.hashCode();

        result = result * 31 + style.hashCode();
        result = result * 31 + state.hashCode();
        result = result * 31 + senderTag.hashCode();
        result = result * 31 + bannerLocations.hashCode();
        result = result * 31 + startAt.hashCode();
        result = result * 31 + endAt.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + containingChannel.hashCode();
        return result;
    }

    /**
     * Builds the same "Name(field=value, ...)" layout as the other response types, listing all
     * nine fields.
     */
    public final String toString() {
        StringBuilder appender = new StringBuilder();
        String of = "OptInMessage(id=";

        appender.append(of);
        appender.append(this.id);
        appender.append(", style=");
        appender.append(this.style);
        appender.append(", state=");
        appender.append(this.state);
        appender.append(", senderTag=");
        appender.append(this.senderTag);
        appender.append(", bannerLocations=");
        appender.append(this.bannerLocations);
        appender.append(", startAt=");
        appender.append(this.startAt);
        appender.append(", endAt=");
        appender.append(this.endAt);
        appender.append(", content=");
        appender.append(this.content);
        appender.append(", containingChannel=");
        appender.append(this.containingChannel);
        appender.append(')');

        return appender.toString();
    }

    public final String id;
    public final String style;
    public final String state;
    public final String senderTag;
    public final ArrayList bannerLocations;
    public final Instant startAt;
    public final Instant endAt;
    public final Content content;
    /**
     * Holds the relationships passed in as rels.
     */
    public final Relationships containingChannel;
}
