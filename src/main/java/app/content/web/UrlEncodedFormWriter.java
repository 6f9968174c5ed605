/*
 * Appends one form field per call to a shared StringBuilder in application/x-www-form-urlencoded
 * form; RequestBodyBuilder.forEachField calls it with each field's position, key and value.
 */
package app.content.web;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class UrlEncodedFormWriter implements Function3 {
    public final StringBuilder builder;

    public UrlEncodedFormWriter(StringBuilder sb) {
        this.builder = sb;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            int intValue = ((Integer) obj).intValue();
            String key = (String) obj2;
            String value = (String) obj3;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            StringBuilder sb = this.builder;
            // The position is the field index from forEachField, so only the first field skips the
            // separator: fields a=1 and b=2 give "a=1&b=2".
            if (intValue > 0) {
                sb.append("&");
            }
            if (!StringsKt.endsWith(key, "[]", false)) {
                // Only the value is URL-encoded and the key is written as given; a value "x y"
                // becomes "x+y".
                sb.append(key + "=" + URLEncoder.encode(value, "utf-8"));
            } else {
                try {
                    // A key passing the "[]" check carries a JSON array, and each string element
                    // becomes its own pair under the same key; non-string elements are skipped.
                    JSONArray jSONArray = new JSONArray(value);
                    int length = jSONArray.length();
                    for (int i7 = 0; i7 < length; i7++) {
                        Object obj4 = jSONArray.get(i7);
                        String str = obj4 instanceof String ? (String) obj4 : null;
                        if (str != null) {
                            if (i7 > 0) {
                                sb.append("&");
                            }
                            sb.append(key + "=" + URLEncoder.encode(str, "utf-8"));
                        }
                    }
                } catch (Throwable th) {
                    // If the value is not a JSON array, the error is logged and swallowed, so this
                    // field adds at most the separator already written.
                    Logger.INSTANCE.log(th, "Error appending multiselect data for URL-encoded request");
                }
            }
            return Unit.INSTANCE;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
