/*
 * A no-argument callback that starts one content request run each time it is invoked. It passes
 * the view model, response, stack cache entry, pipeline, request and the three callbacks to a
 * ContentRequestLaunchJob and launches that job in the router's coroutine scope. invoke returns as
 * soon as the job is launched, so results arrive only through onResult, onUpdate and onComplete.
 */
package app.content;

import content.pipeline.ScopedContentPipeline;
import content.viewmodel.ContentViewModel;
import okhttp3.Response;
import stack.StackCacheEntry;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ContentRequestLauncher implements Function0<Unit> {
    public final ContentRouter runner;
    public final ContentViewModel contentSource;
    public final Response requestSource;
    public final StackCacheEntry renderer;
    public final ScopedContentPipeline pipelineHandler;
    public final ContentRequest contentRequest;
    public final Function1 onResult;
    public final Function2 onUpdate;
    public final Function0 onComplete;

    public ContentRequestLauncher(ContentRouter runner, ContentViewModel contentSource, Response requestSource, StackCacheEntry renderer, ScopedContentPipeline pipelineHandler, ContentRequest contentRequest, Function1 onResult, Function2 onUpdate, Function0 onComplete) {
        this.runner = runner;
        this.contentSource = contentSource;
        this.requestSource = requestSource;
        this.renderer = renderer;
        this.pipelineHandler = pipelineHandler;
        this.contentRequest = contentRequest;
        this.onResult = onResult;
        this.onUpdate = onUpdate;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        ContentRouter contentRequestRunner = this.runner;
        ContentRequestLaunchJob launchJob = new ContentRequestLaunchJob(this.contentSource, contentRequestRunner, this.requestSource, this.renderer, this.pipelineHandler, this.contentRequest, this.onResult, this.onUpdate, this.onComplete, null);
        // Each invoke launches a new job, so invoking twice starts two runs of the same request.
        BuildersKt.launch(contentRequestRunner.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchJob);
        return Unit.INSTANCE;
    }
}
