/*
 * R8 string-building outline: appends the parts to the given builder and returns its text.
 */
package text;

public final class StringUtils {
    private StringUtils() {}

    public static String append(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
