/*
 * Percent-encodes and decodes ranges of strings through okio Buffers. Each function first scans
 * for the first character that needs work and, if there is none, returns the plain substring.
 * Otherwise it copies the unchanged prefix and handles the rest one code point at a time. A
 * defaultValue bit mask selects defaults for some arguments, and isEscapedAt decides whether a '%'
 * already starts a valid escape.
 */
package app.net.encoding;

import app.util.HexCodec;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.Buffer;

public final class UrlEncodingKt {

  /**
   * Uppercase digits, so escapes come out in the %2F form rather than %2f.
   */
  public static final char[] HEX_DIGITS = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
  };

  public static String encode(
    int beginIndex,
    int endIndex,
    int defaultValue,
    String input,
    String encodeSet,
    boolean alreadyEncoded) {
    try {
      boolean allowNonAscii = false;
      boolean strict = false;
      boolean query = false;
      // A set bit in defaultValue selects the default for that argument
      if ((defaultValue & 1) != 0) {
        beginIndex = 0;
      }
      if ((defaultValue & 2) != 0) {
        endIndex = input.length();
      }
      if ((defaultValue & 8) != 0) {
        alreadyEncoded = false;
      }
      // These three flags turn on when their bit is clear: a mask of 3 covers the whole string and
      // leaves strict, query and allowNonAscii all true.
      if ((defaultValue & 16) == 0) {
        strict = true;
      }
      if ((defaultValue & 32) == 0) {
        query = true;
      }
      if ((defaultValue & 64) == 0) {
        allowNonAscii = true;
      }
      Intrinsics.checkNotNullParameter(input, "<this>");
      int head = beginIndex;
      boolean noChannel = false;
      while (true) {
        if (head >= endIndex) {
          noChannel = true;
          break;
        } else {
          int codePoint = input.codePointAt(head);
          // Control characters always leave the fast path, because below they are either dropped
          // or escaped.
          if (codePoint < 32) {
            break;
          } else if (codePoint != 127
            && ((codePoint < 128) || allowNonAscii)
            && !StringsKt.contains(encodeSet, (char) codePoint, false)
            && (codePoint != 37 || (alreadyEncoded && (!strict || isEscapedAt(head, endIndex, input))))
            && (codePoint != 43 || !query)) {
              // Supplementary code points advance by two chars.
              head += Character.charCount(codePoint);
            } else {
              break;
            }
        }
      }
      // Nothing in the range needs changing, so the range is returned without building a buffer.
      if (noChannel) {
        String substring = input.substring(beginIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
      }
      Buffer out = new Buffer();
      out.writeUtf8(input, beginIndex, head);
      Buffer utf8Buffer = null;
      int c;
      while (head < endIndex) {
        c = input.codePointAt(head);
        // For input that is already encoded, tab, line feed, form feed and carriage return are
        // dropped instead of escaped.
        if (!alreadyEncoded || (c != 9 && c != 10 && c != 12 && c != 13)) {
          // Identity check against the shared form-encoding set
          if (c == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
            out.writeUtf8("+");
          } else if (c == 43 && query) {
            // Raw input gets %2B so a literal '+' in a query is not read back as a space, while
            // already-encoded input keeps its '+'.
            out.writeUtf8(alreadyEncoded ? "+" : "%2B");
          } else {
            // A '%' is escaped unless the input is already encoded and, in strict mode, the '%' is
            // followed by two hex digits.
            if (c < 32
              || c == 127
              || ((c >= 128) && !allowNonAscii)
              || StringsKt.contains(encodeSet, (char) c, false)
              || (c == 37 && (!alreadyEncoded || (strict && !isEscapedAt(head, endIndex, input))))) {
              if (utf8Buffer == null) {
                utf8Buffer = new Buffer();
              }
              // The code point is expanded to UTF-8 and each byte is escaped, so 'é' becomes bytes
              // C3 A9 and then %C3%A9. readByte is signed (C3 reads as -61), so the masks keep
              // both nibbles within 0 to 15.
              utf8Buffer.writeUtf8CodePoint(c);
              while (!utf8Buffer.exhausted()) {
                int b = utf8Buffer.readByte();
                out.writeByte(37);
                char CharCode = HEX_DIGITS[(b >> 4) & 0xf];
                out.writeByte(CharCode);
                CharCode = HEX_DIGITS[b & 0xf];
                out.writeByte(CharCode);
              }
            } else {
              out.writeUtf8CodePoint(c);
            }
          }
        }
        Unit unit = Unit.INSTANCE;
        head += Character.charCount(c);
      }
      return out.readUtf8();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final boolean isEscapedAt(int index, int limit, String input) {
    Intrinsics.checkNotNullParameter(input, "<this>");
    // The '%' and both hex digits must all lie before limit: "%41" at index 0 with limit 3 passes
    // because 0 + 2 < 3, and a non-hex digit fails.
    return index + 2 < limit &&
      input.charAt(index) == '%' &&
      HexCodec.hexValue(input.charAt(index + 1)) != -1 &&
      HexCodec.hexValue(input.charAt(index + 2)) != -1;
  }

  public static String decode(
    int beginIndex,
    int endIndex,
    int defaultValue,
    String input) {
      boolean plusIsSpace = false;
      if ((defaultValue & 1) != 0) {
        beginIndex = 0;
      }
      if ((defaultValue & 2) != 0) {
        endIndex = input.length();
      }
      // plusIsSpace turns on when bit 4 is clear, so a mask of 3 decodes the whole string and
      // reads '+' as a space.
      if ((defaultValue & 4) == 0) {
        plusIsSpace = true;
      }
      Intrinsics.checkNotNullParameter(input, "<this>");
      int head = beginIndex;
      while (true) {
        if (head >= endIndex) {
          break;
        } else {
          char current = Character.valueOf(input.charAt(head)).charValue();
          if (current == '%' || (current == '+' && plusIsSpace)) {
            break;
          }
          head++;
        }
      }
      if (head >= endIndex) {
        String substring = input.substring(beginIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
      }
      Buffer out = new Buffer();
      out.writeUtf8(input, beginIndex, head);

      while (head < endIndex) {
        int c = input.codePointAt(head);
        int h1;
        int h2;
        // A '%' followed by two hex digits inside the range becomes one byte: "%41" gives (4 << 4)
        // + 1 = 65, which is 'A'. Short or non-hex escapes, such as "%4" at the end, are copied
        // unchanged.
        if (c == 37 && head + 2 < endIndex) {
          h1 = HexCodec.hexValue(input.charAt(head + 1));
          h2 = HexCodec.hexValue(input.charAt(head + 2));
          if (h1 != -1 && h2 != -1) {
            // Bytes are collected raw, so a multi-byte escape such as %C3%A9 joins back into one
            // character when the buffer is read as UTF-8.
            out.writeByte((h1 << 4) + h2);
            // Skips the '%' and both hex digits, three chars in all.
            head += 2 + Character.charCount(c);
            continue;
          }
        } else if (c == 43 && plusIsSpace) {
          out.writeByte(32);
          head += 1;
          continue;
        }
        out.writeUtf8CodePoint(c);
        head += Character.charCount(c);
      }

      return out.readUtf8();
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
