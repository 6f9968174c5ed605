package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.activity.ActivityLifecycleMonitor;
import app.api.SiteConfig;
import app.content.ContentRouter;
import app.content.DownloadCoordinator;
import app.content.Multi2Content;
import app.download.DownloadRequester;
import app.download.DownloadStatusProvider;
import app.error.ContentErrorHandler;
import app.menu.MenuController;
import app.network.LaunchUrlStore;
import app.presenter.ContentPresenter;
import app.presenter.PushService;
import app.remote.RemoteFetcher;
import content.pipeline.ContentStackBuilder;
import app.stackholder.ContentStackHolder;

import j4.h0_2;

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
                        h0_2 scope = component.coroutineScope;
                        DownloadRequester downloadRequester = (DownloadRequester) component.downloadRequesterLazy.a();
                        DownloadStatusProvider statusProvider = (DownloadStatusProvider) component.downloadStatusProviderLazy.a();
                        RemoteFetcher remoteFetcher = (RemoteFetcher) component.remoteFetcherLazy.a();
                        return new DownloadCoordinator(context, scope, downloadRequester, statusProvider, remoteFetcher);
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        h0_2 scope = component.coroutineScope;
                        app.flow.V_2 pipelineState = component.getContentPipeline().stateFlow;
                        MenuController menuController = (MenuController) component.menuControllerLazy.a();
                        MultiContentLambdas contentLambdas = new MultiContentLambdas(component, 3);
                        app.flow.Z_2 selectedTab = component.getNavigationController().selectedTab;
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        ContentRouter router = (ContentRouter) component.contentRouterLazy.a();
                        ContentErrorHandler errorHandler = component.getErrorHandler();
                        ContentStackHolder stackHolder = (ContentStackHolder) component.contentStackHolderLazy.a();
                        return new Multi2Content(scope, pipelineState, menuController, contentLambdas, selectedTab, monitor,
                                router, errorHandler, stackHolder);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        h0_2 scope = component.coroutineScope;
                        PushService pushService = component.getPushService();
                        app.flow.W_2 siteConfigState = component.getApiClient().siteConfigState;
                        ContentErrorHandler errorHandler = component.getErrorHandler();
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        SuspendCallAdapterP activityGetter = new SuspendCallAdapterP(1, monitor, ActivityLifecycleMonitor.class,
                                "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        ContentStackBuilder stackBuilder = (ContentStackBuilder) component.contentStackBuilderLazy.a();
                        ContentRouter router = (ContentRouter) component.contentRouterLazy.a();
                        ContentStackHolder modalHolder = (ContentStackHolder) component.modalStackHolderLazy.a();
                        ControllerFactory readyCheck = new ControllerFactory(component, 3);
                        return new ContentPresenter(scope, pushService, siteConfigState, errorHandler, activityGetter,
                                stackBuilder, router, modalHolder, readyCheck);
                    }
                case 3:
                    {
                        Context context = this.component.context;
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        SharedPreferences sharedPreferences = context.getSharedPreferences((String) null, 0);
                        return new LaunchUrlStore(metaData, sharedPreferences);
                    }
                default:
                    return (SiteConfig) this.component.getApiClient().siteConfigState.d.getValue();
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
