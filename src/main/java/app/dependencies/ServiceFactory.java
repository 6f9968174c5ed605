/*
 * Builds service-level objects: a download coordinator, the main pipeline controller, the main
 * content presenter and a launch URL store, while any other kind returns the current site config.
 * Each branch pulls its collaborators from the component, often through lazy holders, so invoking
 * one branch may first build others such as the content router or the stack builder. Package
 * lookups can throw checked exceptions, which are rethrown unchanged.
 */
package app.dependencies;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.activity.ActivityLifecycleMonitor;
import api.sequencer.SiteConfigResponse;
import app.content.ContentRouter;
import app.content.DownloadCoordinator;
import app.content.PipelineController;
import content.viewmodel.BrowserViewModel;
import app.download.DownloadRequester;
import app.download.DownloadResultHandler;
import app.content.error.ContentErrorHandler;
import app.network.LaunchUrlStore;
import app.presenter.ContentPresenter;
import app.presenter.PushService;
import app.snackbar2.SnackbarManager;
import content.pipeline.ContentRequestPipelineCreator;
import stack.ContentRequestViewModelLookup;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public ServiceFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        Context context = component.context;
                        CoroutineScope scope = component.coroutineScope;
                        // The download requester, status provider and snackbar manager all come
                        // from shared lazy holders.
                        DownloadRequester downloadRequester = (DownloadRequester) component.downloadRequesterLazy.getValue();
                        DownloadResultHandler statusProvider = (DownloadResultHandler) component.downloadStatusProviderLazy.getValue();
                        SnackbarManager remoteFetcher = (SnackbarManager) component.remoteFetcherLazy.getValue();
                        return new DownloadCoordinator(context, scope, downloadRequester, statusProvider, remoteFetcher);
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.coroutineScope;
                        // The controller listens to the main content pipeline's state flow and to
                        // refresh requests from the shared flow.
                        SharedFlow pipelineState = component.getContentPipeline().stateFlow;
                        BrowserViewModel tabbedContent = component.getTabbedContentViewModel();
                        ServiceFactory2 toolbarGetter = new ServiceFactory2(component, 3);
                        MutableSharedFlow refreshRequests = component.refreshRequests;
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        ContentRouter router = (ContentRouter) component.contentRouterLazy.getValue();
                        ContentErrorHandler errorHandler = component.getErrorHandler();
                        ContentRequestViewModelLookup stackHolder = (ContentRequestViewModelLookup) component.contentStackHolderLazy.getValue();
                        return new PipelineController(scope, pipelineState, tabbedContent, toolbarGetter, refreshRequests, monitor,
                                router, errorHandler, stackHolder);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.coroutineScope;
                        PushService pushService = component.getPushService();
                        StateFlow siteConfigState = component.getApiClient().siteConfigState;
                        ContentErrorHandler errorHandler = component.getErrorHandler();
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        // Like the other presenters, it fetches the current activity through the
                        // monitor's suspending getActivity.
                        QueryForwarder activityGetter = new QueryForwarder(1, monitor, ActivityLifecycleMonitor.class,
                                "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        // This presenter uses the main content stack builder, while
                        // ViewModelFactory's presenter uses the modal one; both share the same
                        // modal stack holder.
                        ContentRequestPipelineCreator stackBuilder = (ContentRequestPipelineCreator) component.contentStackBuilderLazy.getValue();
                        ContentRouter router = (ContentRouter) component.contentRouterLazy.getValue();
                        ContentRequestViewModelLookup modalHolder = (ContentRequestViewModelLookup) component.modalStackHolderLazy.getValue();
                        // Kind 3 lands in ControllerFactory's default branch and reports the
                        // component's readiness.
                        ControllerFactory readyCheck = new ControllerFactory(component, 3);
                        return new ContentPresenter(scope, pushService, siteConfigState, errorHandler, activityGetter,
                                stackBuilder, router, modalHolder, readyCheck);
                    }
                case 3:
                    {
                        Context context = this.component.context;
                        // The 128 flag asks for the manifest meta-data, so the bundle is filled.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        SharedPreferences sharedPreferences = context.getSharedPreferences((String) null, 0);
                        return new LaunchUrlStore(metaData, sharedPreferences);
                    }
                default:
                    // Null when no site config has been received yet.
                    return (SiteConfigResponse) this.component.getApiClient().siteConfigState.getValue();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
