/*
 * Claims requests whose URL scheme is data but never loads them itself. canHandleContentRequest
 * tests the scheme through UrlSchemeUtils.matchesScheme and logs the answer; handleContentRequest
 * passes the request to logCall and then returns
 * LoadResult.Ignored.
 */
package app.urlscheme;

import app.content.ContentRequest;
import handlers.LogCallKt;
import logging.Logger;
import requesthandler.ContentRequestHandler;
import text.StringFormatter;
import content.pipeline.LoadResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DataUrlSchemeContentRequestHandler implements ContentRequestHandler {
    static {
        StringsKt.take("DataUrlSchemeContentRequestHandler", 23);
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = UrlSchemeUtils.matchesScheme(this, contentRequest, "data");
        Logger.INSTANCE.log(StringFormatter.format("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        // Ignored is returned on every call, whatever onHandleContentRequest did with the request.
        return LoadResult.Ignored.INSTANCE;
    }
}
