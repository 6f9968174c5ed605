package analytics;

import com.parse.ParseObject;

import java.util.Map;

/**
 * The one sink the remote logging tree writes through; the application keeps a single instance in
 * {@link SingletonHolder}. Each event becomes a Parse object of the given class, saved with the Parse SDK
 * (Parse.initialize must have run) in the background, right away; a line the server could not take (offline) is
 * dropped, as a log line may be.
 */
public final class EventSink {
    /** The class of the objects the logging tree saves. */
    public static final String LOG_CLASS = "LogEntry";

    private int sent;

    /** Saves one object of the class with the given fields (null values are left out). */
    public final void send(String className, Map<String, Object> fields) {
        ParseObject object = new ParseObject(className);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() != null) {
                object.put(field.getKey(), field.getValue());
            }
        }
        object.saveInBackground();
        synchronized (this) {
            sent++;
        }
    }

    /** How many events were handed to the SDK so far. */
    public final synchronized int sentCount() {
        return sent;
    }
}
