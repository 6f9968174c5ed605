/*
 * R8 string-outline helper (the app's own synthetic code): joins its parts as the inlined
 * concatenation did.
 */
package sessionFlow;

public final class UrlSanitizer {
    private UrlSanitizer() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
