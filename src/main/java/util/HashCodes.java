/*
 * R8 synthetic outline of a hash step: adds an int field's hash to the running hash and multiplies
 * the sum by the given factor.
 */
package util;

public final class HashCodes {
    private HashCodes() {}

    /** (hash + Integer.hashCode(value)) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
