/*
 * Builds one of four container dependencies by id on each call. Id 0 assembles a content router
 * from the scope, resources, request runner, message helper, browser controller and error handler,
 * plus a download start reference and the native content handler. Id 1 builds a module view model
 * that reads its descriptor through a factory provider. Id 2 builds the navigation menu view model
 * from menu and theme flows, and any other id creates the user data repository. Several
 * collaborators come from the container's lazy holders, so building one of these can force those
 * to be created first.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import content.viewmodel.BrowserControlHandler;
import content.viewmodel.NavigationMenuViewModel;

import api.sequencer.NavigationMenuResponse;
import app.theme.SiteTheme;
import app.content.ContentRouter;
import app.content.DownloadCoordinator;

import app.content.error.ContentErrorHandler;

import kotlinx.coroutines.CoroutineScope;

import moduleview.ModuleViewModel;

import app.network.RequestRunner;


import resources.ResourceProvider;

import app.message.TransientMessageHelper;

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
                    RequestRunner networkMonitor = (RequestRunner) container.requestRunnerLazy.getValue();
                    TransientMessageHelper toolbarController = container.transientMessageHelper;
                    // Reading the browser controller here builds it through its own holder if it
                    // has not been built yet.
                    BrowserControlHandler browserController = (BrowserControlHandler) container.browserController.getValue();
                    ContentErrorHandler downloadStore = container.getErrorHandler();
                    DownloadCoordinator downloadCoordinator = (DownloadCoordinator) container.downloadCoordinator.getValue();
                    // A reference to startDownload on the coordinator fetched above; for each
                    // request it is given, it returns a boolean.
                    ContentEventAdapter startDownload = new ContentEventAdapter(1, downloadCoordinator,
                            DownloadCoordinator.class, "startDownload",
                            "startDownload(Lmodolabs/kurogo/content/WebContentRequest;)Z", 8);
                    // The native content value is used as a two-argument function.
                    Function2 contentEventHandler = (Function2) container.nativeContentFactoryLazy.getValue();
                    return new ContentRouter(scope, resources, networkMonitor, toolbarController, browserController,
                            downloadStore, startDownload, contentEventHandler);
                }
            case 1:
                {
                    EntryPointDependenciesImpl container = this.container;
                    // The factory provider with id 2 returns the current pipeline module payload
                    // each time it is invoked, so the view model sees current state rather than a
                    // value fixed at construction.
                    FactoryProvider descriptorProvider = new FactoryProvider(container, 2);
                    return new ModuleViewModel(descriptorProvider);
                }
            case 2:
                {
                    EntryPointDependenciesImpl container = this.container;
                    Flow<NavigationMenuResponse> navigationMenus = container.getNavigationMenus();
                    Flow<SiteTheme> siteTheme = container.themeSource();
                    // The request flow is derived from the theme flow alone.
                    ContentRequestMapFlow requestFlow = new ContentRequestMapFlow(siteTheme);
                    // Menu requests go to the container's showMenu through the result handler with
                    // id 1.
                    ResultHandler menuHandler = new ResultHandler(container, 1);
                    return new NavigationMenuViewModel(navigationMenus, requestFlow, menuHandler);
                }
            default:
                {
                    EntryPointDependenciesImpl container = this.container;
                    // The repository is created from the container's context and its user data
                    // source.
                    return UserDataRepositoryImpl.Companion.create(container.context, container.userDataSource());
                }
        }
    }
}
