package app.dependencies;

import app.activity.ActivityLifecycleMonitor;
import api.sequencer.AppConfig;
import api.sequencer.TabbedMenuResponse;
import app.bottomnav.BottomNavStateModel;
import app.bottomnav.BottomNavigationViewModel;
import app.content.ConnectivityMessageViewModel;
import app.error.ContentErrorHandler;
import app.registry.PluginRegistry;
import app.stackholder.ContentStackHolder;

import j4.h0_2;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public StateFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        EntryPointDependenciesImpl component = this.component;
        switch (kind) {
            case 0:
                {
                    m4.c_2 networkStatus = component.networkStatusFlow;
                    PluginRegistry registry = component.getPluginRegistry();
                    h0_2 scope = component.coroutineScope;
                    q4.c_2 dispatchers = j4.U_2.a;
                    // The view model runs on the application scope combined with the main dispatcher.
                    o4.f_2 mainScope = j4.G_2.d(scope, o4.r_2.a);
                    return new ConnectivityMessageViewModel(networkStatus, registry, mainScope);
                }
            case 1:
                {
                    h0_2 scope = component.coroutineScope;
                    return new ContentStackHolder(scope);
                }
            case 2:
                {
                    BottomNavigationViewModel bottomNav = (BottomNavigationViewModel) component.bottomNavViewModelLazy.a();
                    return new BottomNavStateModel(bottomNav);
                }
            case 3:
                {
                    PluginRegistry registry = component.getPluginRegistry();
                    ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                    ServiceCallReference2 activityGetter = new ServiceCallReference2(1, monitor, ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    return new ContentErrorHandler(registry, activityGetter);
                }
            default:
                {
                    AppConfig value = (AppConfig) component.getApiClient().menuState.d.getValue();
                    return (value != null ? value.menuResponse : null) instanceof TabbedMenuResponse;
                }
        }
    }
}
