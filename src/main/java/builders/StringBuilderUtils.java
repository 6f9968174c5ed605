/*
 * R8 outline of data-class toString code: appends four more parts to a StringBuilder.
 */
package builders;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
