/*
 * The minifier's outlined string concatenation, used by toString methods: joins the parts in order.
 */
package app.work;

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
