/*
 * The minifier's outlined string concatenation, used by log lines: joins the two parts in order.
 */
package B0;

public final class f_2 {
    private f_2() {}

    public static String b(String a, String b) {
        return a + b;
    }
}
