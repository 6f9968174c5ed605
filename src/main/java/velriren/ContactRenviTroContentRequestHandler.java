/*
 * Content request handler that accepts a request when its URL configuration reports isEnabled. It
 * handles the request by passing the configuration's description, with the stored context, to
 * IntentLauncher.openUrl, and then reports the request as consumed. Each canHandle decision is
 * logged.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import text.StringFormatter;

import android.content.Context;

import content.pipeline.LoadResult;

import handlers.LogCallKt;

import app.navigation.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class ContactRenviTroContentRequestHandler implements ContentRequestHandler {
    public final Context context;

    static {
        StringsKt.take("ContactRenviTroContentRequestHandler", 23);
    }

    public ContactRenviTroContentRequestHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // Only the isEnabled flag decides; no other part of the request is checked.
        boolean canHandle = contentRequest.urlConfig.isEnabled();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        String message = contentRequest.urlConfig.getDescription();
        // The description, not a URL field, is what gets opened. Consumed is returned whenever
        // openUrl returns normally.
        IntentLauncher.openUrl(this.context, message);
        return LoadResult.Consumed.INSTANCE;
    }
}
