/*
 * The minifier's outlined string concatenation (format and concat): joins the parts in order, a null part as
 * "null".
 */
package text;

public final class StringFormatter {
    private StringFormatter() {}

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return format(parts);
    }
}
