/*
 * R8 outline of a two-part string concatenation: the prefix followed by the value.
 */
package text;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
