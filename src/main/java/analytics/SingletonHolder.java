package analytics;

/** Holds the application's one {@link EventSink}; reads and writes of {@link #instance} lock on {@link #lock}. */
public final class SingletonHolder {
    public static final Object lock = new Object();
    public static EventSink instance;

    private SingletonHolder() {
    }
}
