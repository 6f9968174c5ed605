package api.response;

import java.time.Instant;
import java.util.ArrayList;

/** A message of the messaging API (opt-in or public): sender, banner locations, start time and content. */
public abstract class Message {
    public final Instant timestamp;

    public Message(String senderTag, ArrayList bannerLocations, Instant startAt, Content content) {
        this.timestamp = startAt;
    }

    public abstract Content getContent();

    public abstract Instant getStartAt();
}
