/*
 * Builds repository and view-model objects from the dependency component: a content pipeline
 * controller, the bottom navigation view model, login storage and a download requester, plus two
 * value lookups. Kind 3 returns the component's readiness, and kind 4 returns the user menu theme
 * of the current site config, or null when no config is loaded. Values read from the lazy holders
 * are shared, while each call creates the new objects that wrap them.
 */
package app.dependencies;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.content.SharedPreferences;

import app.activity.ActivityLifecycleMonitor;
import api.sequencer.SiteConfigResponse;
import app.auth.AppPreferences;
import app.bottomnav.BottomNavigationViewModel;
import app.content.ContentPipelineController;
import app.download.DownloadRequester;
import app.theme.SiteTheme;
import resources.ResourceProvider;
import app.login.LoginStorage;
import content.pipeline.ContentRequestPipelineCreator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class RepositoryFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public RepositoryFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    EntryPointDependenciesImpl component = this.component;
                    CoroutineScope scope = component.coroutineScope;
                    // Uses the main content stack builder, the same one ServiceFactory's content
                    // presenter receives.
                    ContentRequestPipelineCreator stackBuilder = (ContentRequestPipelineCreator) component.contentStackBuilderLazy.getValue();
                    return new ContentPipelineController(scope, stackBuilder);
                }
            case 1:
                {
                    EntryPointDependenciesImpl component = this.component;
                    Flow<SiteTheme> siteTheme = component.themeSource();
                    // Bottom navigation is driven by the site theme flow and by keyboard
                    // visibility, which is cast to a mutable state flow.
                    BottomNavFlow bottomNavFlow = new BottomNavFlow(siteTheme);
                    MutableStateFlow<Boolean> keyboardVisible = (MutableStateFlow<Boolean>) component.getKeyboardVisibility();
                    return new BottomNavigationViewModel(bottomNavFlow, keyboardVisible);
                }
            case 2:
                {
                    EntryPointDependenciesImpl component = this.component;
                    Context context = component.context;
                    CoroutineScope scope = component.coroutineScope;
                    SharedPreferences preferences = AppPreferences.getGlobalPreferences();
                    ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                    QueryForwarder activityGetter = new QueryForwarder(1, monitor, ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    // The key manager is wrapped in a lambda, so it is fetched from its lazy
                    // holder only when the getter runs, not when the storage is built.
                    return new LoginStorage(context, scope, preferences, new dependencies.EncryptorGetter(() -> component.keyManagerLazy.getValue()));
                }
            case 3:
                // Serves as the readiness check for the modal presenter that ViewModelFactory
                // builds.
                return this.component.isReady();
            case 4:
                {
                    SiteConfigResponse value = (SiteConfigResponse) this.component.getApiClient().siteConfigState.getValue();
                    // With no site config loaded yet, the lookup returns null instead of failing.
                    return value != null ? value.siteTheme.userMenuTheme : null;
                }
            default:
                {
                    EntryPointDependenciesImpl component = this.component;
                    Context context = component.context;
                    ResourceProvider registry = component.getResourceProvider();
                    return new DownloadRequester(context, registry);
                }
        }
    }
}
