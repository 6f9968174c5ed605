/*
 * A suspend lambda bound to a PipelineController that takes an integer and writes it as the page
 * index of the controller's tabbed content view model.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitSessionRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final PipelineController controller;

    public InitSessionRefreshAction(PipelineController pipelineController, Continuation<? super InitSessionRefreshAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = pipelineController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        InitSessionRefreshAction initSessionRefreshAction = new InitSessionRefreshAction(this.controller, (Continuation) continuation2);
        // The argument is taken as any Number and narrowed with intValue, so a Long or Double is
        // cut to an int, e.g. 2.9 becomes 2.
        initSessionRefreshAction.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) initSessionRefreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a new copy carrying the value and runs it at once.
        return ((InitSessionRefreshAction) (Object) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // No range check happens here, so any int, negative ones included, is stored as the page
        // index.
        this.controller.tabbedContentViewModel.pageIndex.setValue(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
