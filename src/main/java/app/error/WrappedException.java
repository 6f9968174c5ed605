/*
 * Checked exception that pairs a message with the underlying cause it wraps.
 */
package app.error;

public final class WrappedException extends Exception   {
    public WrappedException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
