/*
 * A two-argument predicate that ignores its first argument and reports whether the request's url,
 * stripped of its query, equals the stored url cut at its first question mark.
 */
package app.content;

import renvitro.UrlConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentUrlMatcher implements Function2 {
    public final String url;

    public CurrentUrlMatcher(String str) {
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UrlConfig urlConfig;
        // Only the query-less part of the stored url is compared
        String str = this.url;
        int length = str.length();
        int i2 = 0;
        // Scans for the first '?' and keeps only what precedes it; with no '?' the url is used
        // whole, e.g. "a/b?x=1" becomes "a/b" while "a/b" stays "a/b".
        while (true) {
            if (i2 < length) {
                if (str.charAt(i2) == '?') {
                    str = str.substring(0, i2);
                    Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        BaseContentRequest baseContentRequest = (BaseContentRequest) obj2;
        // For a ContentRequest the previous request's content wins; its own urlConfig is used when
        // there is no previous request or that request's content is null.
        if (baseContentRequest instanceof ContentRequest) {
            ContentRequest contentRequest = (ContentRequest) baseContentRequest;
            BaseContentRequest baseContentRequest2 = contentRequest.previousRequest;
            if (baseContentRequest2 == null || (urlConfig = baseContentRequest2.getContent()) == null) {
                urlConfig = contentRequest.urlConfig;
            }
        } else {
            urlConfig = baseContentRequest.getContent();
        }
        // clearQuery drops the query on the request side too, so a request for "a/b?y=2" still
        // matches a stored "a/b?x=1".
        String path = urlConfig.getUrl().buildUpon().clearQuery().build().toString();
        return Boolean.valueOf(Intrinsics.areEqual(path, str));
    }
}
