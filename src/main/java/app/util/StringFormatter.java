/*
 * R8 string outline: joins a message prefix and a value into one log line.
 */
package app.util;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, boolean value) {
        return prefix + value;
    }
}
