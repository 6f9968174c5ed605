/*
 * Two container callbacks selected by id. Id 0 passes a content stack to the container's stack
 * handling, with the primary presenter as target. Any other id queues a content request on the
 * content pipeline. The second returns at once, because the work runs in a coroutine started on
 * the pipeline's own scope.
 */
package app.dependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.content.AddContentRequestJob;
import app.content.ContentPipelineController;
import app.content.ContentRequest;

import app.presenter.ContentPresenter;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class ContentHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public ContentHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    EntryPointDependenciesImpl container = this.container;
                    ContentPresenter presenter = container.primaryPresenter();
                    // The presenter wrapper is the show target and the true flag is passed
                    // through; the container's result is returned to the caller unchanged.
                    return container.handleContentStack(contentStack,
                            new ForwardToHandlerG(presenter),
                            true);
                }
            default:
                {
                    ContentRequest contentRequest = (ContentRequest) o;
                    ContentPipelineController pipeline = this.container.getContentPipeline();
                    // The job starts with default start, so it is scheduled immediately.
                    // Cancelling the pipeline scope cancels a request that has not been added yet.
                    BuildersKt.launch(pipeline.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddContentRequestJob(pipeline, 0, false, contentRequest));
                    return Unit.INSTANCE;
                }
        }
    }
}
