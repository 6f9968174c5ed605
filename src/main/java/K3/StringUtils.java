package K3;

/**
 * The app's own string-building helper (an outline of the minified build): appends two parts and builds the string.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
