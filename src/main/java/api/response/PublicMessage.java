/*
 * Holds the fields of a public message, built by MessagesResponse.Parser from a "public_message"
 * element. It carries the same fields as OptInMessage plus a list of Persona objects. Sender tag,
 * banner locations, start time and content also go to the Message superclass, while the getContent
 * and getStartAt overrides read this class's own copies. equals, hashCode and toString all cover
 * the same ten fields in the same order.
 */
package api.response;

import java.time.Instant;
import java.util.ArrayList;

public final class PublicMessage extends Message {
    /**
     * containingChannel holds the Relationships built by MessageMapper; personas holds Persona
     * elements, and the parser passes an empty list when none were present.
     */
    public PublicMessage(String id, String style, String state, String senderTag, ArrayList bannerLocations, Instant startAt, Instant endAt, Content content, Relationships containingChannel, ArrayList personas) {
        super(senderTag, bannerLocations, startAt, content);
        this.id = id;
        this.style = style;
        this.state = state;
        this.senderTag = senderTag;
        this.bannerLocations = bannerLocations;
        this.startAt = startAt;
        this.endAt = endAt;
        this.content = content;
        this.containingChannel = containingChannel;
        this.personas = personas;
    }

    @Override
    public final Content getContent() {
        return content;
    }

    @Override
    public final Instant getStartAt() {
        return startAt;
    }

    /**
     * Checks fields in declaration order, returning at the first mismatch. personas is compared
     * last as an ordered list, so the same personas in another order make two messages unequal.
     */
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof PublicMessage)) {
            return false;
        } else {
            PublicMessage message = (PublicMessage) obj;
            if (!id.equals(message.id)) {
                return false;
            } else if (!style.equals(message.style)) {
                return false;
            } else if (!state.equals(message.state)) {
                return false;
            } else if (!senderTag.equals(message.senderTag)) {
                return false;
            } else if (!bannerLocations.equals(message.bannerLocations)) {
                return false;
            } else if (!startAt.equals(message.startAt)) {
                return false;
            } else if (!endAt.equals(message.endAt)) {
                return false;
            } else if (!content.equals(message.content)) {
                return false;
            } else if (!containingChannel.equals(message.containingChannel)) {
                return false;
            } else {
                return personas.equals(message.personas);
            }
        }
    }

    /**
     * Folds ten field hashes with multiplier 31, matching the equals order so equal messages hash
     * equally.
     */
    public final int hashCode() {
        int hash = this.id.hashCode();
        hash = hash * 31 + this.style.hashCode();
        hash = hash * 31 + this.state.hashCode();
        hash = hash * 31 + this.senderTag.hashCode();
        hash = hash * 31 + this.bannerLocations.hashCode();
        hash = hash * 31 + this.startAt.hashCode();
        hash = hash * 31 + this.endAt.hashCode();
        hash = hash * 31 + this.content.hashCode();
        hash = hash * 31 + this.containingChannel.hashCode();
        return hash * 31 + this.personas.hashCode();
    }

    public final String toString() {

        // Single concatenation listing every field, in the same "Name(field=value, ...)" layout as
        // OptInMessage.
        return "PublicMessage(id=" + id + ", style=" + style + ", state=" + state + ", senderTag=" + senderTag + ", bannerLocations=" + bannerLocations + ", startAt=" + startAt + ", endAt=" + endAt + ", content=" + content + ", containingChannel=" + containingChannel + ", personas=" + personas + ')';

    }

    public final String id;
    public final String style;
    public final String state;
    public final String senderTag;
    public final ArrayList bannerLocations;
    public final Instant startAt;
    public final Instant endAt;
    public final Content content;
    public final Relationships containingChannel;
    public final ArrayList personas;
}
