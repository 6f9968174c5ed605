/*
 * A suspend lambda bound to a PipelineController that, for each Unit it receives, reopens the
 * current web content's page with no explicit target and the default stack manipulation.
 */
package app.content;

import content.viewmodel.WebViewViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitTabSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PipelineController controller;

    public InitTabSyncAction(PipelineController pipelineController, Continuation<? super InitTabSyncAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = pipelineController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new InitTabSyncAction(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Unit argument carries no data; a new instance is created for each call and run at
        // once.
        return ((InitTabSyncAction) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown before the page is touched.
        ResultKt.throwOnFailure(obj);
        WebViewViewModel currentContent = this.controller.currentContent();
        // When no content is current the call does nothing and still returns Unit.
        if (currentContent != null) {
            currentContent.openPage(null, ContentStackManipulation.Default.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
