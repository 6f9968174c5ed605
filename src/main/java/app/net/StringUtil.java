/*
 * Collects static helpers: argument checks, log line formatting, duration formatting, and parsing
 * of colors and CSS-like sizes read from JSON nodes. Colors flow from parseFirstColor, which picks
 * the first key holding non-blank text, into parseHexColor, which falls back to the caller's
 * default on any bad input. The class also serves as the Interceptor instance whose intercept
 * returns null.
 */
package app.net;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import android.content.res.ColorStateList;
import android.widget.EditText;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import renvitro.MutableUrlConfig;
import logging.Logger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil implements app.net.Interceptor {
    @Override
    public Request intercept(Response httpResponse, Route route) {
        return null;
    }

    public static final void logFine(java.util.logging.Logger logger, Task contentViewModel, TaskQueue logTag, String str) {
        // Builds "<tag> <str left-aligned to 22 columns>: <model name>" so successive FINE entries
        // line up; longer strings are not cut.
        StringBuilder sb = new StringBuilder();
        sb.append(logTag.toString());
        sb.append(" ");
        sb.append(String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)));
        sb.append(": ");
        sb.append(contentViewModel.getName());
        logger.fine(sb.toString());
    }

    public static final CharSequence nullIfBlank(String str) {
        // Returns the same string unless it is null or whitespace only, in which case null.
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        return str;
    }

    public static void require(String str, boolean bool) {
        if (!bool) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        // Delegates with a fixed message, so a null argument throws NullPointerException.
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static final ColorStateList singleColorStateList(int i) {
        // One empty state set matches every view state, so the single color applies in all states.
        return new ColorStateList(new int[][]{new int[0]}, new int[]{i});
    }

    /** Formats a duration in nanoseconds, rounded to s, ms or µs and padded to six characters. */
    public static final String formatDuration(long j) {
        String format;
        // Negative values round away from zero by subtracting half a unit; each threshold sits
        // half a unit below the next unit so rounding never yields 1000 of the smaller one.
        if (j <= -999500000) {
            format = ((j - 500000000) / 1000000000) + " s ";
        } else if (j <= -999500) {
            format = ((j - 500000) / 1000000) + " ms";
        } else if (j <= 0) {
            format = ((j - 500) / 1000) + " \u00b5s";
        } else if (j < 999500) {
            format = ((j + 500) / 1000) + " \u00b5s";
        } else if (j < 999500000) {
            format = ((j + 500000) / 1000000) + " ms";
        } else {
            format = ((j + 500000000) / 1000000000) + " s ";
        }
        // Example: 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000 = 2, so "2 ms" padded left
        // to "  2 ms"; the seconds unit carries a trailing space so every unit is three
        // characters.
        return String.format("%6s", Arrays.copyOf(new Object[]{format}, 1));
    }

    /** Parses "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" into an ARGB int; alpha defaults to opaque. */
    public static final int parseHexColor(JsonNode jsonNode, int defaultColor) {
        int i = 1;
        int i2 = 255;
        String str = null;
        String asText = jsonNode != null ? jsonNode.asText() : null;
        if (asText != null) {
            asText = (String) nullIfBlank(asText);
        }
        if (asText != null) {
            // Accepts an optional '#' followed by 3 to 8 hex digits of either case.
            Pattern compile = Pattern.compile("#?[[A-F][a-f][0-9]]{3,8}");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            if (compile.matcher(asText).matches()) {
                if (asText.charAt(0) == '#') {
                    str = asText.substring(1);
                    Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                } else {
                    String str2 = asText;
                    str = str2;
                }
                // i is the number of digits per channel, two for long forms and one for short;
                // short forms start alpha at 15 so the later doubling yields 255.
                if (str.length() >= 6) {
                    i = 2;
                } else {
                    i2 = 15;
                }
                int i_in2;
                int i_in3;
                int i_in4;
                try {
                    // Four- and eight-digit forms carry a leading alpha channel, which is parsed
                    // and stripped before red, green and blue are read.
                    if (str.length() == 4 || str.length() == 8) {
                        String substring = str.substring(0, i);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        CharsKt.checkRadix(16);
                        int i_in = Integer.parseInt(substring, 16);
                        String substring2 = str.substring(i);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        i2 = i_in;
                        str = substring2;
                    }
                    String substring3 = str.substring(0, i);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    CharsKt.checkRadix(16);
                    i_in2 = Integer.parseInt(substring3, 16);
                    int i3 = i * 2;
                    String substring4 = str.substring(i, i3);
                    Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                    CharsKt.checkRadix(16);
                    i_in3 = Integer.parseInt(substring4, 16);
                    String substring5 = str.substring(i3, i * 3);
                    Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                    CharsKt.checkRadix(16);
                    i_in4 = Integer.parseInt(substring5, 16);
                } catch (Exception e) {
                    Logger.instance.log("Exception in parseHexColor: " + e);
                    return defaultColor;
                }
                // Short form: each hex digit is doubled
                if (i == 1) {
                    // Example: "#F80" parses 15, 8, 0 with alpha 15; doubling gives 255, 0x88, 0
                    // and alpha 255, so the result is 0xFFFF8800.
                    i2 = i2 | (i2 << 4);
                    i_in2 |= i_in2 << 4;
                    i_in3 |= i_in3 << 4;
                    i_in4 |= i_in4 << 4;
                }
                // Packs alpha, red, green and blue from high byte to low; an alpha of 0x80 or more
                // makes the int negative.
                defaultColor = i_in4 | ((i2 << 8 | i_in2) << 8 | i_in3) << 8;
            }
        }
        return defaultColor;
    }

    /** Parses the color of the first key that holds a non-blank value. */
    public static final int parseFirstColor(JsonNode jsonNode, int defaultColor, String... strArr) {
        // Stays null when no key qualifies, so parseHexColor then returns defaultColor; jsonNode
        // itself must be non-null since get is called on it.
        String key = null;
        int length = strArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String value = strArr[i];
            JsonNode valueNode = jsonNode.get(value);
            if (valueNode != null && !valueNode.isNull()) {
                JsonNode textNode = jsonNode.get(value);
                if (textNode != null) {
                    String asText = textNode.asText();
                    if (asText != null && !StringsKt.isBlank(asText)) {
                        key = value;
                        break;
                    }
                }
            }
            i++;
        }
        return parseHexColor(key != null ? jsonNode.get(key) : null, defaultColor);
    }

    public static final LinkedHashMap toLinkedHashMap(MutableUrlConfig config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        Iterable keys = config.getQueryParams().keySet();
        // Sizes the map from the key count with a floor of 16; insertion follows the key set's
        // iteration order and values come from getValue.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : keys) {
            linkedHashMap.put(obj, config.getParam((String) obj));
        }
        return linkedHashMap;
    }

    /** Converts a CSS-like size ("12px", "1.5em", "50%") to pixels relative to i2. */
    public static final int parseDimension(JsonNode jsonNode, int i, int i2) {
        // i is the fallback result and i2 the base size for em, rem and percent; every empty or
        // unparsable input returns i.
        String asText = jsonNode != null ? jsonNode.asText() : null;
        if (asText != null) {
            String str = StringsKt.trim(asText).toString();
            if (str == null) {
                return i;
            }
            String obj = StringsKt.trim(str).toString();
            if (obj.length() <= 0) {
                obj = null;
            }
            if (obj != null) {
                // Uses find rather than matches, so text after the unit is ignored; the unit group
                // holds word characters or a percent sign.
                Matcher matcher = Pattern.compile("([\\d\\.\\-]+)(\\w+|%)").matcher(obj);
                if (matcher.find()) {
                    Float fFloat = null;
                    Float fFloat2 = null;
                    String asStr = matcher.group(1);
                    if (asStr != null) {
                        try {
                            fFloat2 = StringsKt.toFloatOrNull(asStr);
                        } catch (NumberFormatException unused) {
                        }
                        fFloat = fFloat2;
                    }
                    if (fFloat == null) {
                        fFloat = Float.valueOf(0.0f);
                    }
                    float fFloatValue = fFloat.floatValue();
                    // Zero, negative or unparsable numbers skip unit handling and return i.
                    if (fFloatValue > 0.0f) {
                        String asStr2 = matcher.group(2);
                        if (asStr2 != null) {
                            // Switching on hashCode narrows the unit, and each case still checks
                            // equals so a colliding string falls back to i; px and pt both pass
                            // the number through unchanged.
                            switch (asStr2.hashCode()) {
                                case 37:
                                    if (asStr2.equals("%")) {
                                        return (int) ((i2 * fFloatValue) / 100);
                                    }
                                    return i;
                                case 3240:
                                    // Example: "1.5em" with i2 = 16 gives (int)(16 * 1.5) = 24.
                                    return !asStr2.equals("em") ? i : (int) (i2 * fFloatValue);
                                case 3588:
                                    return !asStr2.equals("pt") ? i : (int) fFloatValue;
                                case 3592:
                                    return !asStr2.equals("px") ? i : (int) fFloatValue;
                                case 112794:
                                    return !asStr2.equals("rem") ? i : (int) (i2 * fFloatValue);
                                default:
                                    return i;
                            }
                        }
                        return i;
                    }
                }
            }
            return i;
        }
        return i;
    }

    public static boolean hasInputType(EditText editText) {
        // Zero is InputType.TYPE_NULL, meaning the field takes no text input.
        return editText.getInputType() != 0;
    }

    /**
     * Tests each prefix in array order and returns true at the first match, case-sensitively; an
     * empty array returns false.
     */
    public static boolean startsWithAny(CharSequence charSequence, CharSequence[] charSequenceArr) {
        int i = 0;
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        int length = charSequenceArr.length;
        do {
            if (i >= length) {
                return false;
            }
            CharSequence charSequence2 = charSequenceArr[i];
            Intrinsics.checkNotNullParameter(charSequence2, "prefix");
            boolean zJ = true;
            // Two Strings use startsWith; any other CharSequence pair compares the prefix-length
            // region from index 0.
            if ((charSequence instanceof String) && (charSequence2 instanceof String)) {
                if (!StringsKt.startsWith((String) charSequence, (String) charSequence2, 0, false)) {
                    zJ = false;
                }
            } else if (!StringsKt.regionMatches(charSequence, 0, charSequence2, 0, charSequence2.length(), false)) {
                zJ = false;
            }
            if (zJ) {
                return true;
            }
            i++;
        } while (true);
    }
}
