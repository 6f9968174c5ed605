/*
 * Parses a URL query into sanitizer entries by splitting on '&' and then on the first '=' of each
 * piece. unescape is replaced with one that turns '+' into a space and decodes each run of %XX
 * escapes as a unit; pieces without '=' go through it directly, and name and value pairs go to the
 * inherited parseEntry.
 */
package renvitro;

import android.net.UrlQuerySanitizer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KgoQueryParser extends UrlQuerySanitizer {
    @Override public void parseQuery(String query) {
        // Drops entries from any earlier parse so the result holds only this query.
        clear();
        StringTokenizer tokenizer = new StringTokenizer(query, "&");
        while (tokenizer.hasMoreElements()) {
            String el = tokenizer.nextToken();
            if (el.length() > 0) {
                int index = StringsKt.indexOf(el, '=', 0, false);
                if (index < 0) {
                    // A piece without '=' becomes a name with a null value and does not pass
                    // through parseEntry.
                    addSanitizedEntry(unescape(el), null);
                } else {
                    // Splits at the first '=' only: "a=b=c" gives name "a" and value "b=c".
                    String name = el.substring(0, index);
                    String value = el.substring(index + 1);
                    parseEntry(name, value);
                }
            }
        }
    }

    @Override public String unescape(String src) {
        Matcher matcher = Pattern.compile("[+%]").matcher(src);
        // A string with no '+' or '%' is returned as the same instance.
        if (!matcher.find()) {
            return src;
        }
        int start = matcher.start();
        int length = src.length();
        StringBuilder builder = new StringBuilder(length);
        String substring = src.substring(0, start);
        builder.append(substring);
        while (start < length) {
            char char_ = src.charAt(start);
            String char_string = String.valueOf(char_);
            if (Intrinsics.areEqual(char_string, "+")) {
                char_string = " ";
            } else if (Intrinsics.areEqual(char_string, "%") && start + 2 < length) {
                String substr = src.substring(start);
                int substrLength = substr.length();
                // Largest multiple of 3 not above the substring length, which bounds i to possible
                // escape starts.
                int lastStart = ProgressionUtilKt.getProgressionLastElement(0, substrLength, 3);
                // Collect the run of consecutive %XX escapes at this position.
                String utf8 = "";
                if (lastStart >= 0) {
                    int i = 0;
                    while (true) {
                        int hexEnd = i + 2;
                        // Stops at the first piece that is not '%' plus two hex digits, or once a
                        // full escape no longer fits.
                        if (hexEnd >= substrLength || substr.charAt(i) != '%') {
                            break;
                        }
                        char high = substr.charAt(i + 1);
                        char low = substr.charAt(hexEnd);
                        if (!isHexDigit(high) || !isHexDigit(low)) {
                            break;
                        }
                        utf8 = utf8 + "%" + high + low;
                        if (i == lastStart) {
                            break;
                        }
                        i += 3;
                    }
                }
                // Decoding the whole run at once keeps together the bytes of a UTF-8 character
                // that spans several escapes.
                String tryDecode = tryDecode(utf8);
                if (tryDecode != null) {
                    try {
                        char_string = URLDecoder.decode(tryDecode, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw sneakyThrow(e);
                    }
                    int length1 = tryDecode.length() - 1;
                    // Skips the rest of the run; with the increment below, start moves by the
                    // run's length, so in "a%41%42b" the 6-character run at 1 takes start to 6 and
                    // then 7, and "b" comes next.
                    start += length1;
                } else {
                    ++start;
                }
            }
            builder.append(char_string);
            start++;
        }
        return builder.toString();
    }

    /** The run of %XX escapes when it decodes as UTF-8, else null. */
    private static String tryDecode(String utf8) {
        if (utf8.length() == 0) {
            return null;
        }
        try {
            URLDecoder.decode(utf8, "UTF-8");
            return utf8;
        } catch (Exception e) {
            // Any exception from URLDecoder, such as IllegalArgumentException for a malformed
            // escape, turns into null.
            return null;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
