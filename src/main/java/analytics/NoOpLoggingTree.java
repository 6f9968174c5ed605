package analytics;

import timber.log.Timber;

/** The logging tree planted when remote logging is not configured: log lines go nowhere. */
public final class NoOpLoggingTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
