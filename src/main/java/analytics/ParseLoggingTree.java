package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * The logging tree planted when the Parse keys are set: each log line at info level or above goes through the
 * {@link EventSink} to the Parse server as a "LogEntry" object (priority, level, tag, message, the error's stack
 * trace, and the installation and session ids from the application's preferences).
 */
public final class ParseLoggingTree extends Timber.Tree {
    public final Context context;
    public final Function0 preferencesFactory;
    public final EventSink eventSink;
    private SharedPreferences preferences;

    public ParseLoggingTree(Context context, Function0 preferencesFactory, EventSink eventSink) {
        this.context = context;
        this.preferencesFactory = preferencesFactory;
        this.eventSink = eventSink;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.INFO;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        SharedPreferences prefs = preferences();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("priority", priority);
        fields.put("level", level(priority));
        fields.put("tag", tag);
        if (t != null) {
            // Timber hands the line with the error's stack trace appended: keep the two apart
            String error = stackTrace(t);
            if (message != null && message.endsWith(error)) {
                message = message.substring(0, message.length() - error.length()).trim();
            }
            if (message == null || message.isEmpty()) {
                message = String.valueOf(t);
            }
            fields.put("error", error);
        }
        fields.put("message", message);
        fields.put("installationId", prefs.getString("installation_id", null));
        fields.put("sessionId", prefs.getString("session_id", null));
        eventSink.send(EventSink.LOG_CLASS, fields);
    }

    /**
     * The preferences holding the ids: what the factory gives when that is the preferences or their store,
     * else the application's default preferences ({@link SharedPrefsStore}).
     */
    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            Object value = null;
            if (preferencesFactory != null) {
                try {
                    value = preferencesFactory.invoke();
                } catch (RuntimeException e) {
                    value = null;
                }
            }
            if (value instanceof SharedPreferences) {
                preferences = (SharedPreferences) value;
            } else if (value instanceof SharedPrefsStore) {
                preferences = ((SharedPrefsStore) value).preferences.getValue();
            } else {
                preferences = new SharedPrefsStore(context).preferences.getValue();
            }
        }
        return preferences;
    }

    private static String stackTrace(Throwable t) {
        StringWriter writer = new StringWriter(256);
        PrintWriter printer = new PrintWriter(writer, false);
        t.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    private static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return String.valueOf(priority);
        }
    }
}
