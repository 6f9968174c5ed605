package I0;

/**
 * The app's own string-building helper (an outline of the minified build): joins five parts.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
