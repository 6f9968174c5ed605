/*
 * Two container callbacks chosen by id. Id 0 hands a content stack to the container with the
 * secondary presenter as show target. Any other id starts a coroutine on the container's scope to
 * handle an updated content message request. The second returns Unit right away, before the job
 * has run.
 */
package app.dependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.presenter.ContentPresenter;

import app.network.UpdatedContentMessageRequest;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class NavigationHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public NavigationHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    ContentStack contentStack = (ContentStack) o;
                    EntryPointDependenciesImpl container = this.container;
                    ContentPresenter presenter = container.secondaryPresenter();
                    // Matches the primary-presenter stack callback in ContentHandler except for
                    // the presenter; the true flag is passed as given.
                    return container.handleContentStack(contentStack,
                            new ForwardToHandlerG(presenter),
                            true);
                }
            default:
                {
                    UpdatedContentMessageRequest messageRequest = (UpdatedContentMessageRequest) o;
                    EntryPointDependenciesImpl container = this.container;
                    // The job captures the container and the request, and launching on the
                    // container scope ties the job's lifetime to that scope.
                    BuildersKt.launch(container.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterCallbacksJob(container, messageRequest));
                    return Unit.INSTANCE;
                }
        }
    }
}
