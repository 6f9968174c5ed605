package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import browser.BrowserController;
import content.viewmodel.NavigationMenuViewModel;

import content.ContentRequestState;
import app.content.ContentRouter;
import app.content.DownloadCoordinator;

import downloads.DownloadStore;

import kotlinx.coroutines.CoroutineScope;

import moduleview.ModuleViewModel;

import network.NetworkMonitor;

import page.PageEvent;

import resources.ResourceProvider;

import toolbar.ToolbarController;

import userdata.UserDataRepositoryImpl;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class UseCaseFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public UseCaseFactory(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl container = this.container;
                    CoroutineScope scope = container.coroutineScope;
                    ResourceProvider resources = container.getResourceProvider();
                    NetworkMonitor networkMonitor = (NetworkMonitor) container.networkMonitor.getValue();
                    ToolbarController toolbarController = (ToolbarController) container.toolbarController.getValue();
                    BrowserController browserController = (BrowserController) container.browserController.getValue();
                    DownloadStore downloadStore = container.downloadStore();
                    DownloadCoordinator downloadCoordinator = (DownloadCoordinator) container.downloadCoordinator.getValue();
                    ContentEventAdapter startDownload = new ContentEventAdapter(1, downloadCoordinator,
                            DownloadCoordinator.class, "startDownload",
                            "startDownload(Lmodolabs/kurogo/content/WebContentRequest;)Z", 8);
                    Function2 contentEventHandler = (Function2) container.contentEventHandler.getValue();
                    return new ContentRouter(scope, resources, networkMonitor, toolbarController, browserController,
                            downloadStore, startDownload, contentEventHandler);
                }
            case 1:
                {
                    EntryPointDependenciesImpl container = this.container;
                    FactoryProvider descriptorProvider = new FactoryProvider(container, 2);
                    return new ModuleViewModel(descriptorProvider);
                }
            case 2:
                {
                    EntryPointDependenciesImpl container = this.container;
                    ContentRequestState requestState = container.getApiClient().requestState;
                    Flow<PageEvent> pageEvents = container.pageEvents();
                    ContentRequestMapFlow requestFlow = new ContentRequestMapFlow(pageEvents);
                    ResultHandler menuHandler = new ResultHandler(container, 1);
                    return new NavigationMenuViewModel(requestState, requestFlow, menuHandler);
                }
            default:
                {
                    EntryPointDependenciesImpl container = this.container;
                    return UserDataRepositoryImpl.Companion.create(container.context, container.userDataSource());
                }
        }
    }
}
