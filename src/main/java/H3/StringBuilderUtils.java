package H3;

/**
 * The app's own string-building helper (an outline of the minified build): appends four parts.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
