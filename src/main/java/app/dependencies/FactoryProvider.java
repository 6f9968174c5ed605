/*
 * Produces one of four values for the container on each call, chosen by id. Id 0 wraps the API
 * client's site config state as a theme flow. Id 1 assembles the user menu component from the
 * container's scope, resources and activity monitor plus several callbacks. Id 2 reads the current
 * module descriptor payload from the pipeline state, and any other id returns the container's site
 * store. Id 2 reads the pipeline state at call time, so repeated calls can return different
 * payloads.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import app.activity.ActivityLifecycleMonitor;

import app.urlscheme.ContentRequestFunction;

import app.content.PipelineState;

import kotlinx.coroutines.CoroutineScope;

import app.modal.ModalActionHandler;

import module.ModuleDescriptor;

import resources.ResourceProvider;

import site.SiteStore;

import storage.StorageMappers;

import app.usermenu.UserMenuLinkResolver;
import app.usermenu.UserMenuKoinComponent;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class FactoryProvider implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public FactoryProvider(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    StateFlow themeState = this.container.getApiClient().siteConfigState;
                    return new SiteThemeFlow(themeState);
                }
            case 1:
                {
                    EntryPointDependenciesImpl container = this.container;
                    // Reading the container's resolver holder here means building the menu
                    // component can also cause the resolver to be built.
                    UserMenuLinkResolver linkResolver = (UserMenuLinkResolver) container.userMenuLinkResolver.getValue();
                    // A reference to the resolver's onClickMenuLink. It lets the component report
                    // a tapped menu link without depending on the resolver type.
                    ThemeSelectionReference menuLinkReference = new ThemeSelectionReference(1, linkResolver,
                            UserMenuLinkResolver.class, "onClickMenuLink",
                            "onClickMenuLink(Lmodolabs/kurogo/api/updated/MenuLink;)V", 0);
                    CoroutineScope scope = container.coroutineScope;
                    ResourceProvider resources = container.getResourceProvider();
                    ActivityLifecycleMonitor activityMonitor = container.getActivityLifecycleMonitor();
                    // A reference to the monitor's suspending getActivity, so the component can
                    // wait for an activity when it needs one.
                    QueryForwarder activityReference = new QueryForwarder(1, activityMonitor,
                            ActivityLifecycleMonitor.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    // The repository factory bound to the container with id 4 is handed over as a
                    // container action.
                    RepositoryFactory containerAction = new RepositoryFactory(container, 4);
                    ModalActionHandler modalAction = new ModalActionHandler(container);
                    // A reference to the container's updateAppLockSplashForUserMenu(boolean),
                    // which lets the menu toggle the splash.
                    ContentRequestFunction splashUpdate = new ContentRequestFunction(1, container, EntryPointDependenciesImpl.class,
                            "updateAppLockSplashForUserMenu", "updateAppLockSplashForUserMenu(Z)V", 0, 1);
                    return new UserMenuKoinComponent(scope, resources, activityReference, menuLinkReference,
                            containerAction, modalAction, splashUpdate);
                }
            case 2:
                {
                    ModuleDescriptor descriptor = StorageMappers.toModuleDescriptor(
                            (PipelineState) this.container.getContentPipeline().pipelineState.getValue());
                    // Returns null when the current pipeline state maps to no descriptor;
                    // otherwise only the descriptor's payload is returned.
                    return descriptor != null ? descriptor.payload : null;
                }
            default:
                // Read through the container's siteStore holder rather than constructing a new
                // store.
                return (SiteStore) this.container.siteStore.getValue();
        }
    }
}
