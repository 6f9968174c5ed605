package app.dependencies;

import app.activity.ActivityLifecycleMonitor;

import applock.SplashUpdateReference;

import content.ContentState;

import j4.h0_2;

import modal.ModalAction;

import module.ModuleDescriptor;

import resources.ResourceProvider;

import site.SiteStore;

import storage.StorageMappers;

import app.usermenu.UserMenuLinkResolver;
import usermenu.UserMenuViewModel;

/**
 * Lazily creates one of the container's dependencies, selected by {@link #id}.
 */
public final class FactoryProvider implements Z3.a_2 {
    public final int id;
    public final AppContainer container;

    public FactoryProvider(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object b() {
        switch (id) {
            case 0:
                {
                    app.flow.W_2 themeState = this.container.siteRepository().themeState;
                    return new SiteThemeFlow(themeState);
                }
            case 1:
                {
                    AppContainer container = this.container;
                    UserMenuLinkResolver linkResolver = (UserMenuLinkResolver) container.userMenuLinkResolver.a();
                    ThemeSelectionReference menuLinkReference = new ThemeSelectionReference(1, linkResolver,
                            UserMenuLinkResolver.class, "onClickMenuLink",
                            "onClickMenuLink(Lmodolabs/kurogo/api/updated/MenuLink;)V", 0);
                    h0_2 scope = container.coroutineScope;
                    ResourceProvider resources = container.resourceProvider();
                    ActivityLifecycleMonitor activityMonitor = container.activityMonitor();
                    ActivityReference activityReference = new ActivityReference(1, activityMonitor,
                            ActivityLifecycleMonitor.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    ContainerAction containerAction = new ContainerAction(container, 4);
                    ModalAction modalAction = new ModalAction(container, 2);
                    SplashUpdateReference splashUpdate = new SplashUpdateReference(1, container, AppContainer.class,
                            "updateAppLockSplashForUserMenu", "updateAppLockSplashForUserMenu(Z)V", 0, 1);
                    return new UserMenuViewModel(scope, resources, activityReference, menuLinkReference,
                            containerAction, modalAction, splashUpdate);
                }
            case 2:
                {
                    ModuleDescriptor descriptor = StorageMappers.toModuleDescriptor(
                            (ContentState) this.container.contentPipeline().state.d.getValue());
                    return descriptor != null ? descriptor.payload : null;
                }
            default:
                return (SiteStore) this.container.siteStore.a();
        }
    }
}
