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

public final class DownloadRenviTroContentRequestHandler implements ContentRequestHandler {
    /**
     * Queried once per handle call; its Boolean result picks which LoadResult is returned.
     */
    public final RenviTroRequestFunction predicate;

    static {
        h4.p_2.E(23, "DownloadRenviTroContentRequestHandler");
    }

    public DownloadRenviTroContentRequestHandler(RenviTroRequestFunction renviTroRequestPredicate) {
        this.predicate = renviTroRequestPredicate;
    }

    @Override
    public boolean canHandle(ContentRequest contentRequest) {
        a4.l_2.e(contentRequest, "contentRequest");
        boolean canHandle = contentRequest.urlConfig.isShared();
        j6.a_2.a.a(StringFormatter.format("canHandleContentRequest: ", canHandle));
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
