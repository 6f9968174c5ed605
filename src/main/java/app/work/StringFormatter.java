/*
 * The minifier's outlined string concatenation, used by toString methods: joins the parts in order.
 */
package app.work;

public final class StringFormatter {
    private StringFormatter() {}

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
