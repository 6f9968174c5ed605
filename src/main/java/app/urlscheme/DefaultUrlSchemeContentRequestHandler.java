/*
 * Catch-all handler that accepts every content request and opens the request URL's description
 * through IntentLauncher.openUrl, using the stored application context.
 */
package app.urlscheme;

import android.content.Context;

import app.content.ContentRequest;
import logging.Logger;
import app.navigation.IntentLauncher;
import requesthandler.ContentRequestHandler;
import content.pipeline.LoadResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DefaultUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final Context appContext;

    static {
        StringsKt.take("DefaultUrlSchemeContentRequestHandler", 23);
    }

    /**
     * The application context is kept instead of the passed one, so the handler holds no reference
     * to a shorter-lived context such as an activity.
     */
    public DefaultUrlSchemeContentRequestHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Logger.INSTANCE.log("canHandleContentRequest: true");
        // True for any request; if this handler is asked before a more specific one, it claims
        // that handler's requests too.
        return true;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        String description = contentRequest.urlConfig.getDescription();
        IntentLauncher.openUrl(this.appContext, description);
        // Consumed is reported whatever openUrl did with the URL.
        return LoadResult.Consumed.INSTANCE;
    }
}
