/*
 * Unchecked exception built from either a wrapped cause or a plain message.
 */
package app.io;

public final class ExceptionWrapper extends RuntimeException {

    public ExceptionWrapper(Throwable cause) {
        super(cause);
    }

    public ExceptionWrapper(String message) {
        super(message);
    }
}
