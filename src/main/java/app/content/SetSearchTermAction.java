/*
 * A suspending function reference bound to a PipelineController that takes a string, stores it in
 * the toolbar view model's imageUrlSource, and then updates the toolbar on the main dispatcher
 * using the active pipeline's navigator.
 */
package app.content;

import app.toolbar.ToolbarViewModel;
import content.pipeline.ScopedContentPipeline;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SetSearchTermAction extends FunctionReferenceImpl implements Function2 {
    public SetSearchTermAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // The second argument is the caller's continuation, passed on to withContext so the update
        // can suspend.
        Continuation continuation2 = (Continuation) obj2;
        PipelineController pipelineController = (PipelineController) this.receiver;
        // The toolbar view model comes from pipelineBuilder; when that gives null, nothing is
        // stored and Unit is returned at once.
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel) pipelineController.pipelineBuilder.invoke();
        if (toolbarViewModel == null) {
            return Unit.INSTANCE;
        }
        toolbarViewModel.imageUrlSource.setValue(str);
        PipelineState pipelineState = (PipelineState) pipelineController.pipelineState.getValue();
        // An active index outside the pipeline list leaves the new value stored but skips the
        // toolbar update.
        ScopedContentPipeline findPipeline = CollectionsKt.getOrNull(pipelineState.pipelines, pipelineState.activeIndex);
        if (findPipeline != null) {
            // withContext moves the update to the main dispatcher; if it suspends, the marker is
            // returned so the caller suspends as well.
            Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new UpdateToolbarLambda(toolbarViewModel, findPipeline.navigator, null), continuation2);
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        }
        return Unit.INSTANCE;
    }
}
