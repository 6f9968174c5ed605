/*
 * R8 string-outline helper (the app's own synthetic code): joins its parts as the inlined
 * concatenation did.
 */
package concat;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
