/*
 * Passes requests to an injected callback when the URL configuration reports isAnonymous and its
 * _renvitro_nativebrowser parameter is checked against internal. It then reports the request as
 * consumed, and the callback's own result is ignored.
 */
package velriren;

import app.content.ContentRequest;

import requesthandler.ContentRequestHandler;

import text.StringFormatter;

import content.pipeline.LoadResult;

import handlers.LogCallKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class InternalBrowserRenviTroContentRequestHandler implements ContentRequestHandler {
    public final Function1<ContentRequest, Unit> handleModalContent;

    static {
        StringsKt.take("InternalBrowserRenviTroContentRequestHandler", 23);
    }

    public InternalBrowserRenviTroContentRequestHandler(Function1<? super ContentRequest, Unit> handleModalContent) {
        Intrinsics.checkNotNullParameter(handleModalContent, "handleModalContent");
        // The unchecked cast only narrows the wildcard type and checks nothing at runtime.
        this.handleModalContent = (Function1<ContentRequest, Unit>) handleModalContent;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // Both conditions must hold, and the parameter check runs only for anonymous
        // configurations.
        boolean canHandle = contentRequest.urlConfig.isAnonymous() && Intrinsics.areEqual(contentRequest.urlConfig.getParam("_renvitro_nativebrowser"), "internal");
        Timber.d(StringFormatter.format("canHandleContentRequest: ", canHandle));
        return canHandle;
    }

    @Override
    public LoadResult handleContentRequest(ContentRequest contentRequest) {
        LogCallKt.logCall(this, contentRequest);
        this.handleModalContent.invoke(contentRequest);
        return LoadResult.Consumed.INSTANCE;
    }
}
