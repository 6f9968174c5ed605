package app.content;

import app.network.HttpRequestParams;
import content.pipeline.BaseContentPipeline;
import content.pipeline.ContentPipeline;
import content.pipeline.ContentPipelineCreator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPipelineController implements NavigationController {
    public final app.flow.W_2 pipelineState;
    public final ContentPipelineCreator pipelineCreator;
    public final app.flow.V_2 stateFlow;
    public final o4.f_2 scope;
    public final app.flow.Z_2 commands;

    public ContentPipelineController(j4.h0_2 coroutineScope, ContentPipelineCreator contentRequestPipelineCreator) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(contentRequestPipelineCreator, "contentRequestPipelineCreator");
        this.pipelineCreator = contentRequestPipelineCreator;
        q4.c_2 dispatcher = j4.U_2.a;
        this.scope = j4.G_2.d(coroutineScope, o4.r_2.a);
        app.flow.Z_2 channelFactory = m4.b0_2.b(7);
        this.commands = channelFactory;
        this.stateFlow = O.f_2.d(channelFactory);
        PipelineState initialState = new PipelineState(N3.p_2.c, -1);
        this.pipelineState = O.f_2.z(channelFactory, coroutineScope, m4.f0_2.a_2.a, initialState);
    }

    public static final Object switchToPipeline(ContentPipelineController contentPipelineController, int activeIndex, boolean current, boolean force, SuspendLambda continuation) {
        PipelineState pipelineState = (PipelineState) contentPipelineController.pipelineState.d.getValue();
        List<ContentPipeline> pipelines = pipelineState.pipelines;
        int value = pipelineState.activeIndex;
        ContentPipeline contentPipeline = N3.n_2.v(pipelines, value);
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (contentPipeline == null) {
            return Unit.INSTANCE;
        } else if (activeIndex != value) {
            PipelineState newState = new PipelineState(pipelineState.pipelines, activeIndex);
            Object result = contentPipelineController.commands.a(newState, continuation);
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
        int activeIndex = ((PipelineState) contentRequestPipelineCreator.pipelineState.d.getValue()).activeIndex;
        k3.b_2.d(contentRequestPipelineCreator.scope, null, null, new AddContentRequestJob(contentRequestPipelineCreator, activeIndex, false, contentRequest, null), 3);
    }

    public static void reloadPipeline(ContentPipeline contentPipeline, boolean force) {
        Intrinsics.checkNotNullParameter(contentPipeline, "<this>");
        if (((Number) contentPipeline.stack.depth.d.getValue()).intValue() != 1 || force) {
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
        PipelineState pipelineState = (PipelineState) this.pipelineState.d.getValue();
        List<ContentPipeline> pipelines = pipelineState.pipelines;
        int activeIndex = pipelineState.activeIndex;
        BaseContentPipeline activePipeline = (ContentPipeline) N3.n_2.v(pipelines, activeIndex);
        if (activePipeline == null || !activePipeline.stack.goBack()) {
            int index;
            if (activeIndex != 0) {
                index = 1;
            } else {
                index = 0;
            }

            if (index != 0) {
                UpdateActiveIndex updateActiveIndex = new UpdateActiveIndex(this, 0, false, null);
                k3.b_2.d(this.scope, null, null, updateActiveIndex, 3);
                ContentPipeline contentPipeline = N3.n_2.v(pipelines, 0);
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
