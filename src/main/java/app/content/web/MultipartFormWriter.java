/*
 * Appends one multipart/form-data part per call to a shared StringBuilder, using the boundary
 * given at construction; RequestBodyBuilder.encodeBody drives it through forEachField and writes
 * the closing delimiter itself.
 */
package app.content.web;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class MultipartFormWriter implements Function3 {
    public final StringBuilder builder;
    public final String boundary;

    public MultipartFormWriter(StringBuilder sb, String str) {
        this.builder = sb;
        this.boundary = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        String key = (String) obj2;
        String value = (String) obj3;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        boolean endsWith = StringsKt.endsWith(key, "[]", false);
        StringBuilder sb = this.builder;
        String str = this.boundary;
        if (!endsWith) {
            RequestBodyBuilder.appendMultipartPart(sb, str, key, value);
        } else {
            try {
                // For a key passing the "[]" check, every string element of the JSON array becomes
                // a separate part under the same key; a parse failure is logged and the field is
                // skipped.
                JSONArray jSONArray = new JSONArray(value);
                int length = jSONArray.length();
                for (int i7 = 0; i7 < length; i7++) {
                    Object obj4 = jSONArray.get(i7);
                    String str2 = obj4 instanceof String ? (String) obj4 : null;
                    if (str2 != null) {
                        RequestBodyBuilder.appendMultipartPart(sb, str, key, str2);
                    }
                }
            } catch (Throwable th) {
                Logger.INSTANCE.log(th, "Error appending multiselect data for multipart request");
            }
        }
        return Unit.INSTANCE;
    }
}
