/*
 * R8 outline of one step of a data-class hashCode: adds the hash of value to the running hash and
 * multiplies the sum. TokenState and ActivityResultEventPayload call it with multiplier 31.
 */
package util;

public final class UrlJoiner {
    private UrlJoiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
