/*
 * The minifier's outlined hash step, used by the theme classes' hashCode: adds a value's hash to the
 * running result and multiplies by the factor.
 */
package F3;

public final class UrlJoiner {
    private UrlJoiner() {}

    public static int combineHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
