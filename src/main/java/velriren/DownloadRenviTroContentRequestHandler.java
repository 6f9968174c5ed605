/*
 * Claims requests whose URL configuration reports isShared and passes each one to the injected
 * RenviTroRequestFunction. A true result makes the request consumed, and false returns it as
 * NotHandled.
 */
package velriren;

import app.content.ContentRequest;

import content.requesthandler.ContentRequestHandler;

import app.text.StringFormatter;

import content.pipeline.LoadResult;

import app.coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DownloadRenviTroContentRequestHandler implements ContentRequestHandler {
    /**
     * Queried once per handle call; its Boolean result picks which LoadResult is returned.
     */
    public final RenviTroRequestFunction predicate;

    static {
        StringsKt.take("DownloadRenviTroContentRequestHandler", 23);
    }

    public DownloadRenviTroContentRequestHandler(RenviTroRequestFunction renviTroRequestPredicate) {
        this.predicate = renviTroRequestPredicate;
    }

    @Override
    public boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isShared();
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handle(ContentRequest contentRequest) {
        CoroutineLauncher.onHandle(this, contentRequest);
        // The function returns Object, so a result that is not a Boolean fails the cast, and a
        // null result fails at booleanValue; both throw.
        if (((Boolean) this.predicate.invoke(contentRequest)).booleanValue()) {
            return LoadResult.Consumed.INSTANCE;
        }
        return new LoadResult.NotHandled(contentRequest);
    }
}
