package analytics;

import android.content.Context;
import android.util.Log;

import com.parse.ParseObject;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * The logging tree planted when the Parse keys are set: each warning or error line is saved to the
 * Parse server as a "LogEntry" object, with the installation id from the application's preferences.
 */
public final class ParseLoggingTree extends Timber.Tree {
    public final Context context;
    public final Function0 preferencesFactory;
    public final EventSink eventSink;

    public ParseLoggingTree(Context context, Function0 preferencesFactory, EventSink eventSink) {
        this.context = context;
        this.preferencesFactory = preferencesFactory;
        this.eventSink = eventSink;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        ParseObject entry = new ParseObject("LogEntry");
        entry.put("priority", priority);
        if (tag != null) {
            entry.put("tag", tag);
        }
        entry.put("message", message);
        String installationId = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("installation_id", null);
        if (installationId != null) {
            entry.put("installationId", installationId);
        }
        entry.saveEventually();
    }
}
