package app.content;

import app.network.HttpRequestParams;
import content.pipeline.BaseContentPipeline;
import content.pipeline.ContentPipeline;
import content.pipeline.ContentPipelineCreator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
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
    public final StateFlow pipelineState;
    public final ContentPipelineCreator pipelineCreator;
    public final SharedFlow stateFlow;
    public final CoroutineScope scope;
    public final MutableSharedFlow commands;

    public ContentPipelineController(CoroutineScope coroutineScope, ContentPipelineCreator contentRequestPipelineCreator) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(contentRequestPipelineCreator, "contentRequestPipelineCreator");
        this.pipelineCreator = contentRequestPipelineCreator;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.plus(coroutineScope, Dispatchers.getMain());
        MutableSharedFlow channelFactory = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
        this.commands = channelFactory;
        this.stateFlow = FlowKt.asSharedFlow(channelFactory);
        PipelineState initialState = new PipelineState(CollectionsKt.emptyList(), -1);
        this.pipelineState = FlowKt.stateIn(channelFactory, coroutineScope, SharingStarted.Companion.getEagerly(), initialState);
    }

    public static final Object switchToPipeline(ContentPipelineController contentPipelineController, int activeIndex, boolean current, boolean force, SuspendLambda continuation) {
        PipelineState pipelineState = (PipelineState) contentPipelineController.pipelineState.getValue();
        List<ContentPipeline> pipelines = pipelineState.pipelines;
        int value = pipelineState.activeIndex;
        ContentPipeline contentPipeline = CollectionsKt.getOrNull(pipelines, value);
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

    public static void addContentRequest(ContentPipelineController contentRequestPipelineCreator, BaseContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        int activeIndex = ((PipelineState) contentRequestPipelineCreator.pipelineState.getValue()).activeIndex;
        BuildersKt.launch(contentRequestPipelineCreator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddContentRequestJob(contentRequestPipelineCreator, activeIndex, false, contentRequest, null));
    }

    public static void reloadPipeline(ContentPipeline contentPipeline, boolean force) {
        Intrinsics.checkNotNullParameter(contentPipeline, "<this>");
        if (((Number) contentPipeline.stack.depth.getValue()).intValue() != 1 || force) {
            String s = contentPipeline.url.getUrl();
            ContentRequest contentRequest = null;
            if (s != null) {
                HttpRequestParams requestParams = new HttpRequestParams(s, null, null, 22);
                contentRequest = new ContentRequest(contentPipeline.url, requestParams, ContentRequestSource.Refresh.INSTANCE, null, null, 120);
            }
            if (contentRequest != null) {
                contentPipeline.requestHandler.handle(contentRequest);
            }
        }

    }

    // Goes back inside the active pipeline, else returns to the first pipeline.
    @Override
    public final boolean handleBack() {
        PipelineState pipelineState = (PipelineState) this.pipelineState.getValue();
        List<ContentPipeline> pipelines = pipelineState.pipelines;
        int activeIndex = pipelineState.activeIndex;
        BaseContentPipeline activePipeline = (ContentPipeline) CollectionsKt.getOrNull(pipelines, activeIndex);
        if (activePipeline == null || !activePipeline.stack.goBack()) {
            int index;
            if (activeIndex != 0) {
                index = 1;
            } else {
                index = 0;
            }

            if (index != 0) {
                UpdateActiveIndex updateActiveIndex = new UpdateActiveIndex(this, 0, false, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updateActiveIndex);
                ContentPipeline contentPipeline = CollectionsKt.getOrNull(pipelines, 0);
                if (contentPipeline != null) {
                    reloadPipeline(contentPipeline, false);
                }
            }

            if (index == 0) {
                return false;
            }
        }
        return true;
    }
}
