/*
 * A continuation that holds the suspended state of PipelineController.switchPipeline: the request,
 * pipeline view model and content view model kept across suspensions, plus the state label and the
 * last resumption result.
 */
package app.content;

import content.viewmodel.ContentViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContentRequestContinuation extends ContinuationImpl {
    public ContentViewModel contentViewModel;
    public final PipelineController controller;
    public Object request;
    public PipelineController.PipelineViewModel pipelineViewModel;
    public int label;
    public Object result;

    public HandleContentRequestContinuation(PipelineController pipelineController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.controller = pipelineController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks a resumption, so switchPipeline, re-entered with this
        // object, goes on from its saved state instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.controller.switchPipeline((BaseContentRequest) this.request, this.pipelineViewModel, this);
    }
}
