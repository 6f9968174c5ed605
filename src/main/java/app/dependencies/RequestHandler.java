/*
 * Three container callbacks chosen by id. Id 0 launches a coroutine on the container's scope with
 * the given value. Id 1 hands a content stack to the container with the secondary presenter and a
 * false flag. Any other id launches a coroutine that applies page refresh options. Ids 0 and 2
 * return Unit at once, before their jobs run, while id 1 returns whatever the container's stack
 * handling returns.
 */
package app.dependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.presenter.ContentPresenter;

import app.network.PageRefreshOptions;

import stack.ContentStack;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class RequestHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public RequestHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    // A hello or locate-site request for the site the user picked
                    Object location = o;
                    EntryPointDependenciesImpl container = this.container;
                    BuildersKt.launch(container.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationSwitchDialogSuspend(container, location));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ContentStack contentStack = (ContentStack) o;
                    EntryPointDependenciesImpl container = this.container;
                    ContentPresenter presenter = container.secondaryPresenter();
                    return container.handleContentStack(contentStack,
                            new ForwardToHandlerG(presenter),
                            false);
                }
            default:
                {
                    PageRefreshOptions pageRefreshOptions = (PageRefreshOptions) o;
                    EntryPointDependenciesImpl container = this.container;
                    // The job captures the container and the options and runs within the
                    // container's scope, so it stops if that scope is cancelled.
                    BuildersKt.launch(container.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterInterceptorJob(container, pageRefreshOptions));
                    return Unit.INSTANCE;
                }
        }
    }
}
