package dispatch;

/**
 * Something that sends out, when asked, what it has gathered; DispatchAction's second kind is a
 * reference to its dispatch.
 */
public interface Dispatcher {
    void dispatch();
}
