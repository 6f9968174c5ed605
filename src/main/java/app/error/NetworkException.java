/*
 * Checked exception whose constructor takes only a message, not a cause.
 */
package app.error;

public final class NetworkException extends Exception   {
    public NetworkException(String msg) {
        super(msg);
    }
}
