package analytics;

/**
 * The one sink the remote logging tree writes through; the application keeps a single instance in
 * {@link SingletonHolder}.
 */
public final class EventSink {
}
