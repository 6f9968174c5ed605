/*
 * Turns a RequestData holding a URL, a content type, headers and form fields as a JSON object
 * string into a POST ContentRequest. buildRequest parses the URL, gets the body from encodeBody
 * and copies the headers and body into the request parameters. It also attaches a Referer request
 * when the headers hold one that parses. encodeBody picks a writer by content type and feeds it
 * every JSON field through forEachField, and appendMultipartPart is the part formatter the
 * multipart writer shares.
 */
package app.content.web;

import app.content.ContentRequest;
import app.network.HttpRequestParams;
import logging.Logger;
import text.StringFormatter;
import strings.StringBuilderFactory;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestBodyBuilder {

    /**
     * Input for buildRequest; json must hold a JSON object whose keys are the form field names, or
     * encodeBody throws JSONException.
     */
    public static final class RequestData {
        public final String url;
        public final String contentType;
        public final Map<String, String> headers;
        public final String json;

        public RequestData(String url, String contentType,
        Map<String, String> headers, String json) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(json, "json");
            this.url = url;
            this.contentType = contentType;
            this.json = json;
            this.headers = headers;
        }

        /**
         * Value equality over all four fields, so instances built from the same inputs compare
         * equal and hash alike.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestData)) {
                return false;
            }
            RequestData data = (RequestData) obj;
            if (!Intrinsics.areEqual(this.url, data.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentType, data.contentType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.json, data.json)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headers, data.headers)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.headers.hashCode() + StringBuilderFactory.mixHash(StringBuilderFactory.mixHash(this.url.hashCode() * 31, 31,
                    this.contentType), 31, this.json);
        }

        public final String toString() {
            StringBuilder r0 = StringBuilderFactory.create("Data(url=", this.url, ", contentType=", this.contentType, ", json=");
            r0.append(this.json);
            r0.append(", headers=");
            r0.append(this.headers);
            r0.append(")");
            return r0.toString();
        }
    }

    public static final class UnsupportedContentTypeException extends Exception {
        public UnsupportedContentTypeException(String str) {
            super(str);
        }
    }

    public static final class InvalidUrlException extends Exception {
        public InvalidUrlException(String str) {
            super(str);
        }
    }

    public static final class MissingBoundaryException extends Exception {
        public MissingBoundaryException(String str) {
            super(str);
        }
    }

    /**
     * Runs in a fixed order: target URL, then encoded body, then optional referer. Any Throwable
     * is logged with the content type and URL and rethrown unchanged, so callers still see the
     * original exception type.
     */
    public static ContentRequest buildRequest(RequestData data) throws InvalidUrlException, MissingBoundaryException, UnsupportedContentTypeException, JSONException {
        Map<String, String> map = data.headers;
        String str2 = data.url;
        try {
            Intrinsics.checkNotNullParameter(str2, "url");
            RenviTro parsedUrl = RenviTroCreator.create(str2);
            ContentRequest refererRequest = null;
            String str;
            ContentRequest contentRequest;
            if (parsedUrl != null && (str = parsedUrl.getDescription()) != null) {
                HttpRequestParams params = new HttpRequestParams(str, "GET", null, false, null);
                contentRequest = new ContentRequest(parsedUrl, params, null, null, null, 124);
            } else {
                contentRequest = null;
            }
            // Reached both when the URL cannot be parsed and when the parsed URL gives no string
            // form.
            if (contentRequest == null) {
                String message = "Unable to create ContentRequest with URL ".concat(str2);
                Intrinsics.checkNotNullParameter(message, "message");
                throw new InvalidUrlException(message);
            }
            String body = encodeBody(data);
            // Encoding runs only after the URL check, so an invalid URL fails before any JSON is
            // read; the copy carries the caller's full header map and the encoded body.
            HttpRequestParams postParams = HttpRequestParams.copy$default(contentRequest.requestParams, null, map, body, 9);
            // The lookup tries the exact key "Referer" and then "referer"; any other casing is not
            // found.
            String str3 = map.get("Referer");
            if (str3 == null) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCase = "Referer".toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                str3 = map.get(lowerCase);
            }
            // A missing or unparsable Referer is not an error, and refererRequest simply stays
            // null.
            if (str3 != null) {
                RenviTro refererUrl = RenviTroCreator.create(str3);
                if (refererUrl != null) {
                    String refererString = refererUrl.getDescription();
                    if (refererString != null) {
                        HttpRequestParams refererParams = new HttpRequestParams(refererString, "GET", null, false, null);
                        refererRequest = new ContentRequest(refererUrl, refererParams, null, null, null, 124);
                    }
                }
            }
            return ContentRequest.copy(contentRequest, null, postParams, null, refererRequest, 109);
        } catch (Throwable th) {
            Logger.INSTANCE.log(th, StringFormatter.concat("Error creating POST body for content type: ", data.contentType, ", URL ", str2));
            throw th;
        }
    }

    /**
     * The content type must equal one of the two strings exactly, so a value with parameters such
     * as a charset ends in UnsupportedContentTypeException. The JSON is parsed first, so malformed
     * JSON throws JSONException whatever the content type.
     */
    public static String encodeBody(RequestData data) throws MissingBoundaryException, UnsupportedContentTypeException, JSONException {
        JSONObject jSONObject = new JSONObject(data.json);
        String str2 = data.contentType;
        if (str2.equals("multipart/form-data")) {
            Map<String, String> map = data.headers;
            String str3 = map.get("Content-Type");
            if (str3 == null) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCase = "Content-Type".toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                str3 = map.get(lowerCase);
            }
            String boundary = null;
            // The boundary comes from the Content-Type header, not from data.contentType, with the
            // same exact-then-lowercase lookup; a missing header, or no ';' segment accepted by
            // StringsKt.contains, leaves it null.
            if (str3 != null) {
                String str;
                Iterator it = StringsKt.split(str3, new String[]{";"}, false, 0).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        str = null;
                        break;
                    }
                    Object next = it.next();
                    if (StringsKt.contains((String) next, "boundary", false)) {
                        str = (String) next;
                        break;
                    }
                }
                if (str != null) {
                    boundary = (String) StringsKt.split(str, new String[]{"="}, false, 0).get(1);
                }
            }
            if (boundary == null) {
                throw new MissingBoundaryException("Form boundary from Content-Type header is null");
            }
            StringBuilder sb = new StringBuilder();
            forEachField(jSONObject, new MultipartFormWriter(sb, boundary));
            // With boundary B and one field name=Bo, the body is "--B\nContent-Disposition:
            // form-data; name=\"name\"\n\nBo\n--B--".
            String body = sb.append("--" + boundary + "--").toString();
            Intrinsics.checkNotNullExpressionValue(body, "with(...)");
            return body;
        } else if (str2.equals("application/x-www-form-urlencoded")) {
            StringBuilder sb2 = new StringBuilder();
            forEachField(jSONObject, new UrlEncodedFormWriter(sb2));
            String sb3 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
            return sb3;
        } else {
            throw new UnsupportedContentTypeException("Unhandled content type");
        }
    }

    /**
     * Calls the writer once for each key from jSONObject.keys(), with a running index from 0, the
     * key and its getString value. A JSONException is rethrown unchecked, so the Function3 call
     * needs no throws clause.
     */
    public static void forEachField(JSONObject jSONObject, Function3 triFunction) {
        try {
            int i = 0;
            Iterator<String> keys = jSONObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
            for (Object obj : SequencesKt.asIterable(SequencesKt.asSequence(keys))) {
                int i7 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj;
                String string = jSONObject.getString(str);
                Number valueOf = Integer.valueOf(i);
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(string);
                triFunction.invoke(valueOf, str, string);
                i = i7;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * One part is a boundary line, a Content-Disposition line naming the field, a blank line and
     * then the value, each ended by "\n".
     */
    public static void appendMultipartPart(StringBuilder sb, String str, String str2, String str3) {
        sb.append("--" + str + "\n");
        sb.append("Content-Disposition: form-data; name=\"" + str2 + "\"\n\n");
        sb.append(str3 + "\n");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
