/*
 * Coordinates a list of content pipelines and which one is active. Changes travel as PipelineState
 * values emitted on commands. pipelineState holds the latest of them as the current value that
 * every method reads, starting from an empty list with active index -1. Requests and selection
 * changes are launched as jobs on a main-dispatcher scope, while reloads go straight to a
 * pipeline's handle method. Late collectors of stateFlow miss earlier states and must read
 * pipelineState for the current one.
 */
package app.content;

import app.network.HttpRequestParams;
import content.pipeline.ContentPipelineBase;
import content.pipeline.ContentRequestPipelineCreator;
import content.pipeline.ScopedContentPipeline;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ContentPipelineController implements NavigationController {
    public final StateFlow<PipelineState> pipelineState;
    public final ContentRequestPipelineCreator pipelineCreator;
    public final SharedFlow<PipelineState> stateFlow;
    public final CoroutineScope scope;
    public final MutableSharedFlow<PipelineState> commands;

    public ContentPipelineController(CoroutineScope coroutineScope, ContentRequestPipelineCreator contentRequestPipelineCreator) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(contentRequestPipelineCreator, "contentRequestPipelineCreator");
        this.pipelineCreator = contentRequestPipelineCreator;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Jobs launched here run on the main dispatcher, on top of whatever the given scope
        // carries.
        this.scope = CoroutineScopeKt.plus(coroutineScope, Dispatchers.getMain());
        // No replay and seven extra slots; emit suspends when those slots are full.
        MutableSharedFlow<PipelineState> channelFactory = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
        this.commands = channelFactory;
        this.stateFlow = FlowKt.asSharedFlow(channelFactory);
        PipelineState initialState = new PipelineState(CollectionsKt.emptyList(), -1);
        // Eager sharing starts collecting at once in the given scope, so the current state follows
        // every emission even when nothing else collects.
        this.pipelineState = FlowKt.stateIn(channelFactory, coroutineScope, SharingStarted.Companion.getEagerly(), initialState);
    }

    /**
     * Selects a pipeline or reloads the current one. If no pipeline sits at the current active
     * index, as in the initial state with index -1, nothing happens. A different index emits a new
     * state with the same pipelines, and the suspended marker is passed up if emit has to wait.
     * The same index reloads the pipeline only when current is true, with force passed through.
     * Example: if 1 is active and 1 is requested with current true and force false, pipeline 1 is
     * reloaded unless its stack has exactly one entry.
     */
    public static final Object switchToPipeline(ContentPipelineController contentPipelineController, int activeIndex, boolean current, boolean force, Continuation continuation) {
        PipelineState pipelineState = (PipelineState) contentPipelineController.pipelineState.getValue();
        List<ScopedContentPipeline> pipelines = pipelineState.pipelines;
        int value = pipelineState.activeIndex;
        ScopedContentPipeline contentPipeline = CollectionsKt.getOrNull(pipelines, value);
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (contentPipeline == null) {
            return Unit.INSTANCE;
        } else if (activeIndex != value) {
            PipelineState newState = new PipelineState(pipelineState.pipelines, activeIndex);
            Object result = contentPipelineController.commands.emit(newState, continuation);
            return result == suspended ? result : Unit.INSTANCE;
        } else {
            if (current) {
                reloadPipeline(contentPipeline, force);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Static form of adding a request. It targets the index that is active at call time and never
     * asks the job to select that tab first.
     */
    public static void addContentRequest(ContentPipelineController contentRequestPipelineCreator, BaseContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        int activeIndex = ((PipelineState) contentRequestPipelineCreator.pipelineState.getValue()).activeIndex;
        // The job receives the index read here, not the one current when the job runs.
        BuildersKt.launch(contentRequestPipelineCreator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddContentRequestJob(contentRequestPipelineCreator, activeIndex, false, contentRequest));
    }

    /**
     * Reissues the pipeline's own scope as a fresh GET with Refresh as its source. It skips a
     * stack of exactly one entry unless force is set, and skips a scope with no description. For
     * example, stack sizes 0 or 3 always reload, while size 1 reloads only with force.
     */
    public static void reloadPipeline(ScopedContentPipeline contentPipeline, boolean force) {
        Intrinsics.checkNotNullParameter(contentPipeline, "<this>");
        if (((Number) contentPipeline.navigator.getSizeState().getValue()).intValue() != 1 || force) {
            String s = contentPipeline.scope.getDescription();
            ContentRequest contentRequest = null;
            if (s != null) {
                HttpRequestParams requestParams = new HttpRequestParams(s, "GET", null, false, null);
                contentRequest = new ContentRequest(contentPipeline.scope, requestParams, ContentRequestSource.Refresh.INSTANCE, null, null, 120);
            }
            if (contentRequest != null) {
                contentPipeline.pipeline.handle(contentRequest);
            }
        }

    }

    // Goes back inside the active pipeline, else returns to the first pipeline.
    @Override
    public final boolean handleBack() {
        PipelineState pipelineState = (PipelineState) this.pipelineState.getValue();
        List<ScopedContentPipeline> pipelines = pipelineState.pipelines;
        int activeIndex = pipelineState.activeIndex;
        ContentPipelineBase activePipeline = (ScopedContentPipeline) CollectionsKt.getOrNull(pipelines, activeIndex);
        // The active pipeline's navigator consumes back first. Tab switching applies only when
        // there is no active pipeline or that navigator cannot go back.
        if (activePipeline == null || !activePipeline.navigator.goBack()) {
            int index;
            // index is 1 whenever the active index is not 0, including -1 when no pipeline is
            // active.
            if (activeIndex != 0) {
                index = 1;
            } else {
                index = 0;
            }

            if (index != 0) {
                // The switch to the first tab is launched, so handleBack returns before the state
                // changes; the first pipeline is reloaded right away without force.
                UpdateActiveIndex updateActiveIndex = new UpdateActiveIndex(this, 0, false);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updateActiveIndex);
                ScopedContentPipeline contentPipeline = CollectionsKt.getOrNull(pipelines, 0);
                if (contentPipeline != null) {
                    reloadPipeline(contentPipeline, false);
                }
            }

            // Already on the first tab with nothing to pop, so back is left to the caller.
            if (index == 0) {
                return false;
            }
        }
        return true;
    }

    // Adds the request to the active tab's pipeline; shouldSelect first waits for that tab's stack.
    public final void addContentRequestToPipelineAtCurrentIndex(BaseContentRequest contentRequest, boolean shouldSelect) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        int activeIndex = ((PipelineState) this.pipelineState.getValue()).activeIndex;
        // Same launch as addContentRequest, except that shouldSelect reaches the job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddContentRequestJob(this, activeIndex, shouldSelect, contentRequest));
    }
}
