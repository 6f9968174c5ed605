/*
 * Error subclass that carries only a message, which it passes up to Error.
 */
package app.kotlin;

public final class FatalKotlinError extends Error {
    public FatalKotlinError(String message) {
        super(message);
        a4.l_2.e(message, "message");
    }
}
