package app.dependencies;

import browser.BrowserController;
import content.viewmodel.NavigationMenuViewModel;

import content.ContentRequestState;
import app.content.ContentRouter;
import app.content.DownloadCoordinator;

import downloads.DownloadStore;

import j4.h0_2;

import moduleview.ModuleViewModel;

import network.NetworkMonitor;

import page.PageEvent;

import resources.ResourceProvider;

import toolbar.ToolbarController;

import userdata.UserDataRepositoryImpl;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class UseCaseFactory implements Z3.a_2 {
    public final int id;
    public final AppContainer container;

    public UseCaseFactory(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object b() {
        switch (id) {
            case 0:
                {
                    AppContainer container = this.container;
                    h0_2 scope = container.coroutineScope;
                    ResourceProvider resources = container.resourceProvider();
                    NetworkMonitor networkMonitor = (NetworkMonitor) container.networkMonitor.a();
                    ToolbarController toolbarController = (ToolbarController) container.toolbarController.a();
                    BrowserController browserController = (BrowserController) container.browserController.a();
                    DownloadStore downloadStore = container.downloadStore();
                    DownloadCoordinator downloadCoordinator = (DownloadCoordinator) container.downloadCoordinator.a();
                    ContentEventAdapter startDownload = new ContentEventAdapter(1, downloadCoordinator,
                            DownloadCoordinator.class, "startDownload",
                            "startDownload(Lmodolabs/kurogo/content/WebContentRequest;)Z", 8);
                    Z3.p_2 contentEventHandler = (Z3.p_2) container.contentEventHandler.a();
                    return new ContentRouter(scope, resources, networkMonitor, toolbarController, browserController,
                            downloadStore, startDownload, contentEventHandler);
                }
            case 1:
                {
                    AppContainer container = this.container;
                    FactoryProvider descriptorProvider = new FactoryProvider(container, 2);
                    return new ModuleViewModel(descriptorProvider);
                }
            case 2:
                {
                    AppContainer container = this.container;
                    ContentRequestState requestState = container.siteRepository().requestState;
                    m4.f_2<PageEvent> pageEvents = container.pageEvents();
                    ContentRequestMapFlow requestFlow = new ContentRequestMapFlow(pageEvents);
                    ResultHandler menuHandler = new ResultHandler(container, 1);
                    return new NavigationMenuViewModel(requestState, requestFlow, menuHandler);
                }
            default:
                {
                    AppContainer container = this.container;
                    return UserDataRepositoryImpl.Companion.create(container.context, container.userDataSource());
                }
        }
    }
}
