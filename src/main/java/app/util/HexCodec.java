package app.util;

/** Hexadecimal digits of percent-escapes. */
public final class HexCodec {
    private HexCodec() {
    }

    /** The value of one hexadecimal digit (0-9, a-f, A-F), or -1 when the character is none. */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
