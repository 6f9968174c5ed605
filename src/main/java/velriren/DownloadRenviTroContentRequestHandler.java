/*
 * Claims requests whose URL configuration reports isShared and passes each one to the injected
 * download function. A true result makes the request consumed, and false returns it as
 * NotHandled.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import text.StringFormatter;

import content.pipeline.LoadResult;

import handlers.LogCallKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DownloadRenviTroContentRequestHandler implements ContentRequestHandler {
    /**
     * Queried once per handle call; its Boolean result picks which LoadResult is returned.
     */
    public final Function1 predicate;

    static {
        StringsKt.take("DownloadRenviTroContentRequestHandler", 23);
    }

    public DownloadRenviTroContentRequestHandler(Function1 renviTroRequestPredicate) {
        this.predicate = renviTroRequestPredicate;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isShared();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        // The function returns Object, so a result that is not a Boolean fails the cast, and a
        // null result fails at booleanValue; both throw.
        if (((Boolean) this.predicate.invoke(contentRequest)).booleanValue()) {
            return LoadResult.Consumed.INSTANCE;
        }
        return new LoadResult.NotHandled(contentRequest);
    }
}
