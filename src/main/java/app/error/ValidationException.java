/*
 * Checked exception whose only content is the message given at construction.
 */
package app.error;

public final class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
