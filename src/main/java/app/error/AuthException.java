/*
 * Checked exception built from a message alone, with no cause constructor.
 */
package app.error;

public final class AuthException extends Exception {

    public AuthException(String msg) {
        super(msg);
    }
}
