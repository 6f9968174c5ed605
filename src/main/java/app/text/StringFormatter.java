/*
 * R8 string-outline helper (the app's own synthetic code): each member joins its parts as the inlined
 * concatenation did.
 */
package app.text;

public final class StringFormatter {
    private StringFormatter() {}

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
