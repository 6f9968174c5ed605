/*
 * Builds or fetches one of five container dependencies by id on each call. Id 0 constructs the
 * browser control handler from a broad set of container state. Id 1 constructs a request
 * dispatcher with two container callbacks. Id 2 returns the service registry, id 3 returns the
 * current toolbar value of the screen view model, and any id of 4 or more returns the current site
 * theme.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import content.viewmodel.BrowserControlHandler;
import app.download.DownloadRequester;

import content.ExternalUrlOpener;

import dispatch.RequestDispatcher;

import services.ServiceRegistry;

import app.theme.SiteTheme;


/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class ServiceFactory2 implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public ServiceFactory2(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl container = this.container;
                    // All arguments are read from the container when this branch runs. The URL
                    // opener and the download requester come from their lazy holders at this
                    // point, and the opener's open(String) is passed as a function reference.
                    return new BrowserControlHandler(container.coroutineScope, container.getResourceProvider(),
                            container.getActivityLifecycleMonitor(), container.activityResults,
                            container.transientMessageHelper, container.getThemeState(),
                            container.pageRefreshes, container.updatedContentMessages,
                            new DownloadLauncherReference(1, (ExternalUrlOpener) container.urlOpener.getValue(),
                                    ExternalUrlOpener.class, "open", "open(Ljava/lang/String;)V", 0),
                            new DownloadRequestFactory(), (DownloadRequester) container.downloadRequesterLazy.getValue(),
                            container.getPageState());
                }
            case 1:
                {
                    EntryPointDependenciesImpl container = this.container;
                    // Both callbacks use id 0 of their classes: one adds requests to the content
                    // pipeline, the other shows them on the primary presenter.
                    return new RequestDispatcher(container.coroutineScope, new ResultMapper(container, 0),
                            new PreferenceMapHandler(container, 0));
                }
            case 2:
                return (ServiceRegistry) this.container.serviceRegistry.getValue();
            case 3:
                // Returns the toolbar's value at this moment, so later changes are not reflected
                // in what was returned.
                return this.container.getScreenViewModel().toolbar.getValue();
            default:
                // Also the theme's value at this moment, not a stream of themes.
                return (SiteTheme) this.container.getThemeState().getValue();
        }
    }
}
