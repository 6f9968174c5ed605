/*
 * The app's logger: one facade for the logging names the code uses (Logger.instance/INSTANCE/LOG/log/shared/
 * printer/PRINTER and the static shortcuts), handing every line to Timber.
 */
package logging;

import timber.log.Timber;

public final class Logger {
    public static final LogPrinter INSTANCE = new LogPrinter();
    public static final LogPrinter instance = INSTANCE;
    public static final LogPrinter LOG = INSTANCE;
    public static final LogPrinter log = INSTANCE;
    public static final LogPrinter shared = INSTANCE;
    public static final LogPrinter printer = INSTANCE;
    public static final LogPrinter PRINTER = INSTANCE;

    private Logger() {}

    public static final class LogPrinter {
        public void verbose(String message, Object... args) { Timber.v(message, args); }
        public void trace(String message, Object... args) { Timber.v(message, args); }
        public void debug(String message, Object... args) { Timber.d(message, args); }
        public void debug(Throwable t, String message, Object... args) { Timber.d(t, message, args); }
        public void d(String message, Object... args) { Timber.d(message, args); }
        public void d(Throwable t, String message, Object... args) { Timber.d(t, message, args); }
        public void log(String message, Object... args) { Timber.d(message, args); }
        public void log(Throwable t, String message, Object... args) { Timber.d(t, message, args); }
        public void info(String message, Object... args) { Timber.i(message, args); }
        public void notice(String message, Object... args) { Timber.i(message, args); }
        public void i(String message, Object... args) { Timber.i(message, args); }
        public void warn(String message, Object... args) { Timber.w(message, args); }
        public void warn(Throwable t, String message, Object... args) { Timber.w(t, message, args); }
        public void w(String message, Object... args) { Timber.w(message, args); }
        public void error(String message, Object... args) { Timber.e(message, args); }
        public void error(Throwable t, String message, Object... args) { Timber.e(t, message, args); }
        public void e(String message, Object... args) { Timber.e(message, args); }
        public void e(Throwable t, String message, Object... args) { Timber.e(t, message, args); }
    }

    public static void v(String message, Object... args) { Timber.v(message, args); }
    public static void d(String message, Object... args) { Timber.d(message, args); }
    public static void d(Throwable t, String message, Object... args) { Timber.d(t, message, args); }
    public static void debug(String message, Object... args) { Timber.d(message, args); }
    public static void i(String message, Object... args) { Timber.i(message, args); }
    public static void info(String message, Object... args) { Timber.i(message, args); }
    public static void w(String message, Object... args) { Timber.w(message, args); }
    public static void w(Throwable t, String message, Object... args) { Timber.w(t, message, args); }
    public static void warn(String message, Object... args) { Timber.w(message, args); }
    public static void e(String message, Object... args) { Timber.e(message, args); }
    public static void e(Throwable t, String message, Object... args) { Timber.e(t, message, args); }
    public static void error(String message, Object... args) { Timber.e(message, args); }
    public static void error(Throwable t, String message, Object... args) { Timber.e(t, message, args); }

    /** A step that worked, logged at info level. */
    public static void logSuccess(String message) { Timber.i(message); }

    /** A step that failed, logged at warning level. */
    public static void logFailure(String message) { Timber.w(message); }
}
