/*
 * Builds controller-level objects that tie the component's flows together: a snackbar manager, a
 * messaging tab finder and the content action handler, while any other kind reports whether the
 * component is ready. The branches read shared state from the API client, such as request state
 * and app config, and from the component's event flow. They pass function references, such as the
 * monitor's suspending getActivity, so the built objects look up values when they need them.
 * Reading the lazy holders may create those dependencies on the first call.
 */
package app.dependencies;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import app.activity.ActivityLifecycleMonitor;
import api.sequencer.ApiSequencer;
import app.biometric.BiometricKeyManager;
import app.bottomnav.BottomNavStateModel;
import app.bottomnav.BottomNavigationViewModel;
import app.bottomnav.Selection;
import app.content.ContentActionHandler;
import app.content.ContentPipelineController;
import app.content.ApiFlowSource;
import app.content.LoginWorkflowDependencies;
import app.content.PipelineController;
import app.content.MessagingTabFinder;
import app.content.ReloadSchedulerReference;
import app.environment.AppEnvironment;
import app.theme.SiteTheme;
import content.viewmodel.BrowserViewModel;
import content.viewmodel.NavigationMenuViewModel;
import content.viewmodel.ScreenViewModel;
import app.network.LaunchUrlStore;
import accessibility.PageState;
import app.presenter.ContentPresenter;
import app.snackbar2.SnackbarManager;
import app.login.LoginNavigationBuilder;
import app.login.LoginStorage;
import renvitro.RenviTroCreator;
import app.usermenu.UserMenuKoinComponent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class ControllerFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public ControllerFactory(EntryPointDependenciesImpl component, int kind) {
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
                    ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                    // A reference to the monitor's suspending getActivity, so the snackbar manager
                    // asks for the current activity each time it needs one instead of holding one.
                    QueryForwarder activityGetter = new QueryForwarder(1, monitor, ActivityLifecycleMonitor.class,
                            "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    return new SnackbarManager(activityGetter);
                }
            case 1:
                {
                    StateFlow appLinks = component.getAppLinkHandler().appLinks;
                    // App links pass through a filter flow and then a map flow before the tab
                    // finder sees them.
                    AppLinkFilterFlow filteredLinks = new AppLinkFilterFlow(appLinks);
                    AppLinkMapFlow mappedLinks = new AppLinkMapFlow(filteredLinks);
                    CoroutineScope scope = component.coroutineScope;
                    StateFlow menuState = component.getApiClient().menuState;
                    StateFlow requestState = component.getApiClient().requestState;
                    SwitchTabAdapter switchTab = new SwitchTabAdapter(2, component, EntryPointDependenciesImpl.class,
                            "requestSwitchTab",
                            "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/kurogo/content/ContentRequest;)V", 0);
                    // Besides the mapped links, the tab finder gets the app config and request
                    // state, plus a reload reference bound to the main content pipeline.
                    return new MessagingTabFinder(scope, component.getApiClient().appConfig, requestState, mappedLinks,
                            new ReloadSchedulerReference(component.getContentPipeline()));
                }
            case 2:
                {
                    SharedFlow modalState = component.getModalPresenter().modalState;
                    MutableSharedFlow events = component.eventFlow;
                    // Wraps the shared event flow. The login result flow built on it is mapped to
                    // Unit and merged with the modal presenter's state, so either source produces
                    // a modal update.
                    ApiFlowSource eventAdapter = new ApiFlowSource(events, 2);
                    LoginActivityResultFlow resultFlow = new LoginActivityResultFlow(eventAdapter);
                    Flow modalUpdates = FlowKt.merge(modalState, new MapToUnitFlow(resultFlow));
                    StateFlow requestState = component.getApiClient().requestState;
                    StateFlow helloState = component.getApiClient().appConfig;
                    // Reads the app config's value when asked, instead of a snapshot taken now.
                    ValueGetterRef menuValue = new ValueGetterRef(helloState);
                    LoginNavigationBuilder navigationBuilder = (LoginNavigationBuilder) component.loginNavigationLazy.getValue();
                    BiometricKeyManager keyManager = (BiometricKeyManager) component.keyManagerLazy.getValue();
                    // A reference to the key manager's generateNewKey, which returns a boolean, as
                    // its signature shows.
                    BiometricKeyGenerator generateKey = new BiometricKeyGenerator(
                            0, keyManager, BiometricKeyManager.class, "generateNewKey", "generateNewKey()Z", 8);
                    LoginStorage loginStorage = (LoginStorage) component.loginStorageLazy.getValue();
                    KeyguardLoginCheck onLoginResponse = new KeyguardLoginCheck(loginStorage);
                    LoginLambdas loginLambdas = new LoginLambdas(component, 3);
                    AppEnvironment environment = component.environment;
                    RenviTroCreator urlFactory = RenviTroCreator.INSTANCE;
                    ParsedValueMapper createUrl = new ParsedValueMapper(urlFactory);
                    // Bundles everything the login workflow needs into one object, which is then
                    // passed to the action handler.
                    LoginWorkflowDependencies loginWorkflow = new LoginWorkflowDependencies(requestState, modalUpdates, menuValue,
                            navigationBuilder, generateKey, onLoginResponse, loginLambdas, environment, createUrl);
                    CoroutineScope scope = component.coroutineScope;
                    ApiSequencer apiSequencer = component.getApiClient();
                    ContentPipelineController pipeline = component.getContentPipeline();
                    PipelineController multiContent = (PipelineController) component.multiContentLazy.getValue();
                    ContentPresenter contentPresenter = component.getContentPresenter();
                    ContentPresenter modalPresenter = component.getModalPresenter();
                    LaunchUrlStore launchUrlStore = (LaunchUrlStore) component.launchUrlStoreLazy.getValue();
                    Flow<SiteTheme> siteTheme = component.themeSource();
                    UserMenuKoinComponent userMenuComponent = (UserMenuKoinComponent) component.userMenuComponentLazy.getValue();
                    ScreenViewModel screenViewModel = component.getScreenViewModel();
                    BrowserViewModel tabbedContent = component.getTabbedContentViewModel();
                    BottomNavigationViewModel bottomNav = (BottomNavigationViewModel) component.bottomNavViewModelLazy.getValue();
                    BottomNavStateModel bottomNavState = (BottomNavStateModel) component.bottomNavStateLazy.getValue();
                    NavigationMenuViewModel navigationMenu = (NavigationMenuViewModel) component.navigationMenuViewModelLazy.getValue();
                    Selection.NoneSelection noneSelection = Selection.NoneSelection.INSTANCE;
                    // Starting with NoneSelection gives the merged flow a first value before any
                    // unread badge arrives, so combine below can emit without waiting for a badge.
                    Flow selectionSource = FlowKt.flowOf(noneSelection);
                    Flow tabSelections = FlowKt.merge(selectionSource, component.getUnreadBadge());
                    Flow selectionMapper = component.getMessagingEnabled();
                    MessageBadgeConfigurationSuspend combine = new MessageBadgeConfigurationSuspend(3, null);
                    // combine waits until both the selection flow and the messaging-enabled flow
                    // have emitted, then runs the suspend combiner again on each later value from
                    // either flow.
                    Flow combinedSelection = FlowKt.combine(tabSelections, selectionMapper, combine);
                    PageState pageState = component.getPageState();
                    return new ContentActionHandler(scope, apiSequencer, pipeline, multiContent, loginWorkflow, contentPresenter,
                            modalPresenter, launchUrlStore, siteTheme, userMenuComponent, screenViewModel, tabbedContent,
                            bottomNav, bottomNavState, navigationMenu, combinedSelection, pageState);
                }
            default:
                // Used as a readiness check, for example by the content presenter ServiceFactory
                // builds with kind 3.
                return component.isReady();
        }
    }
}
