/*
 * Passes requests to an injected callback when the URL configuration reports isAnonymous and its
 * _renvitro_nativebrowser parameter is checked against internal. It then reports the request as
 * consumed, and the callback's own result is ignored.
 */
package velriren;

import app.content.ContentRequest;

import content.requesthandler.ContentRequestHandler;

import app.text.StringFormatter;

import app.kotlin.Unit;

import content.pipeline.LoadResult;

import app.coroutines.CoroutineLauncher;

public final class InternalBrowserRenviTroContentRequestHandler implements ContentRequestHandler {
    public final Z3.l_2<ContentRequest, Unit> handleModalContent;

    static {
        h4.p_2.E(23, "InternalBrowserRenviTroContentRequestHandler");
    }

    public InternalBrowserRenviTroContentRequestHandler(Z3.l_2<? super ContentRequest, Unit> handleModalContent) {
        a4.l_2.e(handleModalContent, "handleModalContent");
        // The unchecked cast only narrows the wildcard type and checks nothing at runtime.
        this.handleModalContent = (Z3.l_2<ContentRequest, Unit>) handleModalContent;
    }

    @Override
    public boolean canHandle(ContentRequest contentRequest) {
        a4.l_2.e(contentRequest, "contentRequest");
        // Both conditions must hold, and the parameter check runs only for anonymous
        // configurations.
        boolean canHandle = contentRequest.urlConfig.isAnonymous() && a4.l_2.a(contentRequest.urlConfig.getParam("_renvitro_nativebrowser"), "internal");
        j6.a_2.a.a(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handle(ContentRequest contentRequest) {
        CoroutineLauncher.onHandle(this, contentRequest);
        this.handleModalContent.invoke(contentRequest);
        return LoadResult.Consumed.INSTANCE;
    }
}
