/*
 * Unchecked exception that only passes its message up to RuntimeException.
 */
package app.kotlin;

public final class IllegalStateWrapperException extends RuntimeException {
    public IllegalStateWrapperException(String message) {
        super(message);
    }
}
