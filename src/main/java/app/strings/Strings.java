/*
 * The minifier's outlined string concatenation, used by log lines: joins the two parts in order.
 */
package app.strings;

public final class Strings {
    private Strings() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
