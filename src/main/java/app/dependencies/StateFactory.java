/*
 * Builds state holders from the component: a connectivity message view model, a content request
 * stack holder, the bottom navigation state model and the content error handler. Any other kind
 * answers whether the current app config uses tabbed menus. Each call returns a new object, while
 * inputs such as the bottom navigation view model come from shared lazy holders.
 */
package app.dependencies;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.activity.ActivityLifecycleMonitor;
import api.sequencer.AppConfig;
import api.sequencer.TabbedMenuResponse;
import app.bottomnav.BottomNavStateModel;
import app.bottomnav.BottomNavigationViewModel;
import app.content.ConnectivityMessageViewModel;
import app.content.error.ContentErrorHandler;
import resources.ResourceProvider;
import stack.ContentRequestViewModelLookup;

import kotlinx.coroutines.CoroutineScope;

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
                    Flow networkStatus = component.networkStatusFlow;
                    ResourceProvider registry = component.getResourceProvider();
                    CoroutineScope scope = component.coroutineScope;
                    CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                    // The view model runs on the application scope combined with the main dispatcher.
                    CoroutineScope mainScope = CoroutineScopeKt.plus(scope, Dispatchers.getMain());
                    // plus keeps the application scope's job, so cancelling that scope also stops
                    // this view model's work.
                    return new ConnectivityMessageViewModel(networkStatus, registry, mainScope);
                }
            case 1:
                {
                    CoroutineScope scope = component.coroutineScope;
                    // A new holder per call; shared holders are only those reached through the
                    // component's lazy fields.
                    return new ContentRequestViewModelLookup(scope);
                }
            case 2:
                {
                    BottomNavigationViewModel bottomNav = (BottomNavigationViewModel) component.bottomNavViewModelLazy.getValue();
                    // Takes the bottom navigation view model from its lazy holder, so this state
                    // model observes the same shared instance.
                    return new BottomNavStateModel(bottomNav);
                }
            case 3:
                {
                    ResourceProvider registry = component.getResourceProvider();
                    ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                    QueryForwarder activityGetter = new QueryForwarder(1, monitor, ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    // The error handler reaches resources and the current activity, which it
                    // fetches on demand.
                    return new ContentErrorHandler(registry, activityGetter);
                }
            default:
                {
                    AppConfig value = (AppConfig) component.getApiClient().appConfig.getValue();
                    // A null config gives null, and null instanceof any type is false, so the
                    // answer stays false until a config whose tabs are a TabbedMenuResponse is
                    // loaded.
                    return (value != null ? value.tabs : null) instanceof TabbedMenuResponse;
                }
        }
    }
}
