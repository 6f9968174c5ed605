package api.response;

/** A messaging channel the device can subscribe to: an opt-in or a public channel, with its id and name. */
public abstract class Channel {
    public String id;
    public String name;
}
