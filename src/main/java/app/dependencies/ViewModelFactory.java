/*
 * Creates content receivers, request stack holders, the modal content presenter and the content
 * requester from the component. The presenter for kind 2 mirrors ServiceFactory's presenter but is
 * built on the modal stack builder and uses RepositoryFactory kind 3 as its readiness check.
 */
package app.dependencies;

import app.activity.ActivityLifecycleMonitor;
import api.sequencer.ContentRequester;
import app.content.ContentReceiver;
import app.content.ContentRouter;
import app.network.RequestRunner;
import app.presenter.ContentPresenter;
import content.pipeline.ContentRequestPipelineCreator;
import stack.ContentRequestViewModelLookup;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public ViewModelFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // The receiver gets the current activity through a reference to the monitor's
                    // suspending getActivity.
                    return new ContentReceiver(component.coroutineScope,
                            new QueryForwarder(1, component.getActivityLifecycleMonitor(), ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
                }
            case 1:
                // Each call makes a new holder tied to the application scope.
                return new ContentRequestViewModelLookup(this.component.coroutineScope);
            case 2:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // The last argument is RepositoryFactory kind 3, which returns the component's
                    // isReady value.
                    return new ContentPresenter(component.coroutineScope, component.getPushService(),
                            component.getApiClient().siteConfigState, component.getErrorHandler(),
                            new QueryForwarder(1, component.getActivityLifecycleMonitor(), ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                            (ContentRequestPipelineCreator) component.modalStackBuilderLazy.getValue(),
                            (ContentRouter) component.contentRouterLazy.getValue(),
                            (ContentRequestViewModelLookup) component.modalStackHolderLazy.getValue(), new RepositoryFactory(component, 3));
                }
            default:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // Requests go through the shared request runner from its lazy holder, together
                    // with the component's error handler.
                    return new ContentRequester((RequestRunner) component.requestRunnerLazy.getValue(), component.getErrorHandler());
                }
        }
    }
}
