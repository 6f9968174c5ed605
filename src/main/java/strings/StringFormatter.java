/*
 * R8 outline of a four-part string concatenation, used for log messages.
 */
package strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
