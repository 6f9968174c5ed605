/*
 * Static helpers: a scheme test shared by the content request handlers, and a helper for values
 * that may be a CompletedExceptionally.
 */
package app.urlscheme;

import app.content.ContentRequest;
import requesthandler.ContentRequestHandler;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletedExceptionally;

public final class UrlSchemeUtils {
    /**
     * Compares the URL's scheme name exactly, with case, against each listed scheme; the handler
     * argument is never read, and an empty list always gives false.
     */
    public static final boolean matchesScheme(ContentRequestHandler contentRequestHandler, ContentRequest contentRequest, String... strArr) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        android.net.Uri link = contentRequest.urlConfig.getLinkUri();
        String schemeName = link != null ? link.getScheme() : null;
        for (String str : strArr) {
            if (Intrinsics.areEqual(str, schemeName)) {
                return true;
            }
        }
        return false;
    }

    public static final Object unwrapSegment(Object obj) {
        // A CompletedExceptionally becomes a Result failure holding its cause; every other value
        // is returned unchanged.
        return obj instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }
}
