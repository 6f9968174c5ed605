package app.dependencies

import android.content.Context
import content.viewmodel.BrowserViewModel
import api.sequencer.ApiSequencer
import api.sequencer.AuthenticationInfo
import api.sequencer.NavigationMenuResponse
import kotlinx.coroutines.flow.mapNotNull
import analytics.SharedPrefsStore
import app.activity.ActivityLifecycleMonitor
import api.sequencer.SiteConfigResponse
import app.theme.SiteTheme
import app.activity.TokenState
import app.content.ConnectivityMessageViewModel
import app.content.ContentActionHandler
import app.content.ContentPipelineController
import app.content.error.ContentErrorHandler
import app.login.LoginUrl
import app.login.LoginNavigationBuilder
import app.network.LaunchUrlStore
import app.network.LaunchUrl
import app.network.PageRefreshOptions
import app.network.RequestRunner
import app.network.UpdatedContentMessageRequest
import accessibility.PageState
import app.presenter.ContentPresenter
import app.presenter.PushService
import app.message.TransientMessageHelper
import app.bottomnav.Selection
import app.auth.AppPreferences
import app.lock.AppLockRepository
import app.lock.AppLockRepositoryImpl
import app.lock.AppLockTimer
import app.login.LoginResponseHandler
import dependencies.AppLockRepositoryGetter
import dependencies.GlobalPreferencesGetter
import app.network.HttpRequestParams
import app.network.NetworkClient
import app.network.RefreshHeaderCallbacks
import app.urlscheme.ContentRequestDispatchFunction
import callback.NavigationCallback
import content.ExternalUrlOpener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import content.viewmodel.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import network.NetworkStatus
import app.login2.LoginParamsHandler
import api.sequencer.TabInfo
import api.sequencer.TabbedMenuResponse
import app.content.DownloadCoordinator
import app.navigation.Navigator
import app.urlscheme.DefaultUrlSchemeContentRequestHandler
import stack.ContentStack
import velriren.RenviTroContentRequestHandlerDefaultFactory
import renvitro.RenviTro
import resources.ResourceProvider
import welbemex.kurogo.application.KurogoApplication
import app.cookie.WebViewCookieStore
import app.environment.AppEnvironment
import app.environment.AppEnvironmentBuilder
import app.location.LocateSiteController
import app.plugin.PluginResultHandler
import app.lock.AppLockUi
import app.login.SignOutAction

/**
 * The application's dependency graph. Each part is made on first use by the kind-switch factories
 * of this package, which read the parts they need back from here.
 */
class EntryPointDependenciesImpl(application: KurogoApplication) : AppComponents {

    @JvmField
    val context: Context = application.applicationContext

    @JvmField
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Activity results, as the activities publish them to the application's pool. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val eventFlow: MutableSharedFlow<TokenState> = application.pool.events as MutableSharedFlow<TokenState>

    /** The last activity result, for the parts that wait for the result of an activity they started. */
    @JvmField
    val activityResults: MutableStateFlow<TokenState?> = MutableStateFlow(null)

    /** The login URL and return URL that a login-params handler last found. */
    @JvmField
    val localSettingsStore: MutableStateFlow<LoginUrl?> = MutableStateFlow(null)

    /** Message-center updates that pages ask for. */
    @JvmField
    val updatedContentMessages: MutableStateFlow<UpdatedContentMessageRequest?> = MutableStateFlow(null)

    /** Refresh requests that page headers carry. */
    @JvmField
    val pageRefreshes: MutableStateFlow<PageRefreshOptions?> = MutableStateFlow(null)

    /** Full resets: the parts that keep data clear it. */
    @JvmField
    val clearDataEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Site switches that the server asks for after a locate-site answer. */
    @JvmField
    val locationSwitchRequests: MutableSharedFlow<Any> = MutableSharedFlow()

    /** The page to come back to after a login: the login referrer of the active tab's content. */
    val mapOverlay: RenviTro?
        @JvmName("loginReferrer") get() = (loginNavigationLazy.value as LoginNavigationBuilder).get()

    val activityLifecycleMonitor: ActivityLifecycleMonitor = CollectionFactory(0).invoke() as ActivityLifecycleMonitor

    @Volatile
    private var ready = false

    init {
        counter++
    }

    private val keyboardVisibility = SimpleFactory(0).invoke() as MutableStateFlow<Boolean>
    private val signedInState = SimpleFactory(0).invoke() as MutableStateFlow<Boolean>

    @JvmField val communicateRepositoryLazy: Lazy<Any?> = lazy(ClientFactory(this, 0))
    @JvmField val sessionFlowLazy: Lazy<Any?> = lazy(ComponentFactory(this, 3))
    @JvmField val contentStackHolderLazy: Lazy<Any?> = lazy(StateFactory(this, 1))
    @JvmField val modalStackHolderLazy: Lazy<Any?> = lazy(ViewModelFactory(this, 1))
    @JvmField val multiContentLazy: Lazy<Any?> = lazy(ServiceFactory(this, 1))
    @JvmField val contentRequesterLazy: Lazy<Any?> = lazy(ViewModelFactory(this, 3))
    @JvmField val locationSourceLazy: Lazy<Any?> = lazy(ProviderFactory(this, 2))
    @JvmField val launchUrlStoreLazy: Lazy<Any?> = lazy(ServiceFactory(this, 3))
    @JvmField val loginStorageLazy: Lazy<Any?> = lazy(RepositoryFactory(this, 2))
    @JvmField val bottomNavViewModelLazy: Lazy<Any?> = lazy(RepositoryFactory(this, 1))
    @JvmField val bottomNavStateLazy: Lazy<Any?> = lazy(StateFactory(this, 2))
    @JvmField val contentStackBuilderLazy: Lazy<Any?> = lazy(ContentFactory(this, 0))
    @JvmField val modalStackBuilderLazy: Lazy<Any?> = lazy(LogoutFactory(this, 0))
    @JvmField val contentRouterLazy: Lazy<Any?> = lazy(UseCaseFactory(this, 0))
    @JvmField val downloadRequesterLazy: Lazy<Any?> = lazy(RepositoryFactory(this, 5))
    @JvmField val downloadStatusProviderLazy: Lazy<Any?> = lazy(AppResetFactory(this, 0))
    @JvmField val remoteFetcherLazy: Lazy<Any?> = lazy(ControllerFactory(this, 0))
    @JvmField val requestRunnerLazy: Lazy<Any?> = lazy { RequestRunner() }
    @JvmField val downloadCoordinator: Lazy<Any?> = lazy(ServiceFactory(this, 0))
    @JvmField val networkMonitor: Lazy<Any?> = lazy(CollectionFactory2(1))
    @JvmField val siteStore: Lazy<Any?> = lazy(CollectionFactory2(0))
    @JvmField val browserController: Lazy<Any?> = lazy(ServiceFactory2(this, 0))
    @JvmField val userMenuLinkResolver: Lazy<Any?> = lazy(ClientFactory(this, 1))
    @JvmField val userMenuComponentLazy: Lazy<Any?> = lazy(FactoryProvider(this, 1))
    @JvmField val loginNavigationLazy: Lazy<Any?> = lazy { LoginNavigationBuilder(DependencyFactory(this)) }
    @JvmField val tokenProviderLazy: Lazy<Any?> = lazy { token.FirebaseTokenProvider() }
    @JvmField val nativeContentFactoryLazy: Lazy<Any?> = lazy(AppResetFactory(this, 1))
    @JvmField val urlOpener: Lazy<Any?> = lazy { ExternalUrlOpener(context) }

    /** Short messages (errors, notices) that the content shows to the user. */
    @JvmField val transientMessageHelper = TransientMessageHelper()
    @JvmField val navigationMenuViewModelLazy: Lazy<Any?> = lazy(UseCaseFactory(this, 2))

    val apiClient: ApiSequencer by lazy { ContentFactory(this, 2).invoke() as ApiSequencer }
    val errorHandler: ContentErrorHandler by lazy { StateFactory(this, 3).invoke() as ContentErrorHandler }
    val contentPipeline: ContentPipelineController by lazy { RepositoryFactory(this, 0).invoke() as ContentPipelineController }
    val contentPresenter: ContentPresenter by lazy { ServiceFactory(this, 2).invoke() as ContentPresenter }
    val modalPresenter: ContentPresenter by lazy { ViewModelFactory(this, 2).invoke() as ContentPresenter }
    /** Asks the tab pipelines to load their content again. */
    @JvmField val refreshRequests: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    private val pushService = PushService()
    val prefsStore: LoginParamsHandler by lazy { ComponentFactory(this, 2).invoke() as LoginParamsHandler }
    private val themeProviderValue: SharedPrefsStore by lazy { SharedPrefsStore(context) }
    val resourceProvider: ResourceProvider by lazy { ComponentFactory(this, 1).invoke() as ResourceProvider }

    private val pageStateValue: PageState by lazy { ProviderFactory(this, 0).invoke() as PageState }
    private val contentActionHandlerValue: ContentActionHandler by lazy { ControllerFactory(this, 2).invoke() as ContentActionHandler }
    private val connectivityMessageViewModelValue: ConnectivityMessageViewModel by lazy {
        // A refresh the connectivity banner asks for loads the active tab's page again.
        (StateFactory(this, 0).invoke() as ConnectivityMessageViewModel).also { vm -> coroutineScope.launch { vm.events.collect { refreshRequests.emit(Unit) } } }
    }
    private val externalAuthenticationHandler: Any? by lazy { AppResetFactory(this, 2).invoke() }
    private val screenViewModelValue: ScreenViewModel by lazy { ObjectFactory(0).invoke() as ScreenViewModel }

    /** Creates the handlers of the kgo URLs and chains them for each content stack (tab or modal). */
    val requestHandlerFactory: RenviTroContentRequestHandlerDefaultFactory by lazy {
        RenviTroContentRequestHandlerDefaultFactory(
            coroutineScope,
            context,
            prefsStore,
            launchUrlStoreLazy.value as LaunchUrlStore,
            apiClient.sitesState,
            activityLifecycleMonitor,
            downloadCoordinator.value as DownloadCoordinator,
            DefaultUrlSchemeContentRequestHandler(context),
            ForwardToHandlerG(primaryPresenter()),
            IntegerMappingFlow(themeSource()),
            RequestHandlerAdapterAlt(1, this, EntryPointDependenciesImpl::class.java, "emitContentState", "emitContentState(Lapp/content/ContentEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
            ValueGetterAdapter(this, EntryPointDependenciesImpl::class.java, "mapOverlay", "getMapOverlay()Lrenvitro/RenviTro;", 0),
            ClearDataAdapter(0, this, EntryPointDependenciesImpl::class.java, "resetAnalytics", "resetAnalytics()V", 0),
        )
    }

    /** A content stack for a tab (or the modal, when [isModal]) whose root page is [rootId]. */
    @Suppress("UNUSED_PARAMETER")
    fun createContentStack(isModal: Boolean, rootId: String): ContentStack =
        ContentStack(coroutineScope, Navigator(), rootId) {}

    /** The index of the tab [tabId] in the hello answer's tab list, or null when no tab has that id. */
    fun tabIndexFor(tabId: String): Int? {
        val tabs = (apiClient.appConfig.value?.tabs as? TabbedMenuResponse)?.tabInfos ?: return null
        val index = tabs.indexOfFirst { (it as TabInfo).id == tabId }
        return if (index >= 0) index else null
    }

    fun getSignedInState(): MutableStateFlow<Boolean> = signedInState

    /** The sign-in state each hello answer gives (sign-in required, signed in, authority, login URLs). */
    val authenticationInfo: Flow<AuthenticationInfo>
        get() = apiClient.appConfig.mapNotNull { it?.authentication }

    /** The navigation menu of each menus answer. */
    val navigationMenus: Flow<NavigationMenuResponse>
        get() = apiClient.menuState.mapNotNull { it?.navigationMenu }

    /** The site theme, once the site config has given one. */
    val themeState: StateFlow<SiteTheme?> by lazy { themeSource().stateIn(coroutineScope, SharingStarted.Eagerly, null) }

    /** The app lock's policy and state, as the login responses set them. */
    val appLockRepository: AppLockRepository by lazy { AppLockRepositoryImpl() }

    /** Locks the app when it comes back after the lock policy's background timeout. */
    private val appLockTimer: AppLockTimer by lazy { AppLockTimer(coroutineScope, activityLifecycleMonitor, appLockRepository) }

    /** The app lock on screen (cover, biometric prompt, signed-out dialog), following the resumed activities. */
    val appLockUi: AppLockUi by lazy {
        AppLockUi(context, coroutineScope, appLockRepository, activityLifecycleMonitor, WebViewCookieStore()) { authority ->
            SignOutAction(authority).signOut()
        }
    }

    /** Offers the switch to the site that a locate-site answer names. */
    val locateSiteController: LocateSiteController by lazy {
        LocateSiteController(
            apiClient.locateSiteState,
            SuspendCallAdapterF(activityLifecycleMonitor),
            ForwardToHandlerG(primaryPresenter()),
            RequestHandler(this, 0),
        )
    }

    /** Opens the page a plugin activity (started for request code 45) hands back. */
    val pluginResultHandler: PluginResultHandler by lazy {
        PluginResultHandler(coroutineScope, ResultMapper(this, 0), PreferenceMapHandler(this, 0))
    }

    /** The app links the app is opened with. */
    private val appLinkHandlerValue = AppLinkHandler()

    fun getAppLinkHandler(): AppLinkHandler = appLinkHandlerValue

    /** The app's service registry. */
    @JvmField val serviceRegistry: Lazy<Any?> = lazy(PreferenceFactory(0))

    /** The app's stored data, where the user's data is kept. */
    @JvmField val userDataSourceLazy: Lazy<Any?> = lazy(ClientFactory(this, 2))

    fun userDataSource(): storage.StorageRepository = userDataSourceLazy.value as storage.StorageRepository

    /** Each page the content loads, with the page state it reported. */
    fun pageEvents(): Flow<page.PageEvent> = apiClient.pageStateChanges.map { page.PageEvent(it) }

    /** Takes the user to the site's home. */
    inner class HomeNavigator {
        /** Loads the site again from its launch URL. */
        fun navigateHome() {
            refresh()
        }
    }

    fun getNavigator(): HomeNavigator = HomeNavigator()

    /** The app's environment: the login log. */
    @JvmField
    val environment: AppEnvironment = (ProviderFactory(this, 1).invoke() as AppEnvironmentBuilder).build()

    /** The unread-message badge that page URLs report (their unreadMessageCountState); none for a count of 0. */
    val unreadBadge: Flow<Selection>
        get() = apiClient.pageStateChanges.map { url ->
            val count = url.getParam("unreadMessageCountState")?.toIntOrNull()
            if (count != null && count != 0) Selection.ItemSelection(count) else Selection.NoneSelection.INSTANCE
        }

    /** Whether the app has a message center: the app config lists a messaging module. */
    val messagingEnabled: Flow<Boolean>
        get() = apiClient.appConfig.map { config ->
            config?.modules?.any { it.moduleId == "kurogo_message_center" || it.moduleId == "kurogo_messaging" } == true
        }

    /** The view model of the tabbed content (the pages of the tabs), themed by the site. */
    val tabbedContentViewModel: BrowserViewModel by lazy { BrowserViewModel(themeSource()) }

    /** The presenter of modal content opened from the tabs. */
    fun primaryPresenter(): ContentPresenter = contentPresenter

    /** The presenter of modal content opened from a modal (login pages and the like). */
    fun secondaryPresenter(): ContentPresenter = modalPresenter

    /** Where presenters leave the parts of a modal for the dialog that shows it. */
    override fun getPushService(): PushService = pushService

    /** The tab pipelines: content requests without a modal go there. */
    fun getContentPresenterView(): ContentPipelineController = contentPipeline

    override fun getMapOverlay(): RenviTro? = mapOverlay

    /** Returns once there is a working connection, asking the user to connect while there is none. */
    suspend fun requireInternetConnectionWithMessage() {
        withContext(Dispatchers.Main) { InternetConnectionJob(this@EntryPointDependenciesImpl).invoke(this) }
    }

    private val started = java.util.concurrent.atomic.AtomicBoolean(false)

    /** Starts the graph, once (the application and the main activity both ask): the parts that follow the API from launch begin to collect. */
    override fun start() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        coroutineScope.launch { eventFlow.collect { activityResults.value = it } }
        coroutineScope.launch { authenticationInfo.collect { signedInState.value = it.authenticated } }
        coroutineScope.launch {
            // The site-switch dialog's answers: the site in use is located again, a picked site is switched to.
            locationSwitchRequests.collect { request ->
                val siteUrl = (request as? api.sequencer.LocateSiteRequest)?.siteUrl
                if (siteUrl == null) {
                    apiClient.locateSiteRetries.tryEmit(Unit)
                } else {
                    (launchUrlStoreLazy.value as LaunchUrlStore).state.emit(app.network.LocationSwitch(siteUrl, siteUrl))
                }
            }
        }
        coroutineScope.launch {
            // Each app link the main screen hands on is opened, a messaging link in the messaging tab.
            val finder = ControllerFactory(this@EntryPointDependenciesImpl, 1).invoke() as app.content.MessagingTabFinder
            finder.loginAction.collect { request ->
                request as app.content.ContentRequest
                launch { app.content.AppLinkHandlerCoroutine(finder, request.urlConfig, request)(this) }
            }
        }
        appLockTimer
        appLockUi
        locateSiteController
        pluginResultHandler
        contentActionHandlerValue
        connectivityMessageViewModelValue
        externalAuthenticationHandler
    }

    /** Lets the graph present content: from now on [isReady] is true. */
    override fun release() {
        ready = true
    }

    /** Ends the start-up loading state. */
    override fun stop() {
        apiClient.loadingState.value = false
    }

    /** Publishes the launch URLs again, so the content of the site is loaded anew. */
    override fun refresh() {
        val launchUrlStore = launchUrlStoreLazy.value as LaunchUrlStore
        launchUrlStore.state.tryEmit(LaunchUrl(launchUrlStore.resolveLaunchUrl()))
    }

    override fun isReady(): Boolean = ready

    override fun getContentActionHandler(): ContentActionHandler = contentActionHandlerValue

    override fun getKeyboardVisibility(): StateFlow<Boolean> = keyboardVisibility

    override fun getPageState(): PageState = pageStateValue

    override fun getConnectivityMessageViewModel(): ConnectivityMessageViewModel = connectivityMessageViewModelValue

    override fun getThemeProvider(): SharedPrefsStore = themeProviderValue

    override fun getScreenViewModel(): ScreenViewModel = screenViewModelValue

    override fun getEvents(): SharedFlow<TokenState> = eventFlow

    /** The theme of the site, as each site config gives it (none before the first). */
    override fun themeSource(): Flow<SiteTheme> = apiClient.siteConfigState.mapNotNull { (it as SiteConfigResponse?)?.siteTheme }

    override fun siteConfigFlow(): StateFlow<SiteConfigResponse?> = apiClient.siteConfigState as StateFlow<SiteConfigResponse?>

    /**
     * The device's connection: the state at collection first, then each change of the default network
     * that the connectivity service reports.
     */
    @JvmField
    val networkStatusFlow: Flow<NetworkStatus> = callbackFlow {
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo?.isConnected == true
        trySend(if (connected) NetworkStatus.Connected else NetworkStatus.Disconnected)
        val callback = object : android.net.ConnectivityManager.NetworkCallback() {
            override fun onAvailable(net: android.net.Network) {
                trySend(NetworkStatus.Connected)
            }

            override fun onLost(net: android.net.Network) {
                trySend(NetworkStatus.Disconnected)
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** The key the app lock's biometric prompt encrypts with (the alias AppLockUi's keystore facade uses). */
    @JvmField val keyManagerLazy: Lazy<Any?> = lazy {
        app.biometric.BiometricKeyManager(biometric.KeystoreFacade("app-lock-biometric-key"))
    }

    /** Opens a link chosen in the navigation menu in the active tab, as the user menu's links open. */
    fun showMenu(urlConfig: renvitro.MutableUrlConfig) {
        app.modal.ModalActionHandler(this).invoke(urlConfig)
    }

    /**
     * The handler chain of [stack]: pages for the internal browser go to [showContent] (the tab
     * presenter's show when null); with [switchTabs] false, links to another tab's page stay in the stack.
     */
    fun handleContentStack(
        stack: ContentStack,
        showContent: ((app.content.ContentRequest) -> Unit)?,
        switchTabs: Boolean,
    ): app.content.RequestHandlerBundle {
        val factory = if (showContent == null) {
            requestHandlerFactory
        } else {
            RenviTroContentRequestHandlerDefaultFactory(
                coroutineScope,
                context,
                prefsStore,
                launchUrlStoreLazy.value as LaunchUrlStore,
                apiClient.sitesState,
                activityLifecycleMonitor,
                downloadCoordinator.value as DownloadCoordinator,
                DefaultUrlSchemeContentRequestHandler(context),
                showContent,
                IntegerMappingFlow(themeSource()),
                RequestHandlerAdapterAlt(1, this, EntryPointDependenciesImpl::class.java, "emitContentState", "emitContentState(Lapp/content/ContentEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                ValueGetterAdapter(this, EntryPointDependenciesImpl::class.java, "mapOverlay", "getMapOverlay()Lrenvitro/RenviTro;", 0),
                ClearDataAdapter(0, this, EntryPointDependenciesImpl::class.java, "resetAnalytics", "resetAnalytics()V", 0),
            )
        }
        return ContentStackLambdas.createBundle(this, stack, factory, switchTabs)
    }

    /** Opens [contentRequest] in the content stack of the active tab. */
    suspend fun emitContentState(contentRequest: app.content.ContentRequest) {
        ContentPipelineController.addContentRequest(contentPipeline, contentRequest)
    }

    /** Returns once the tab [tabIndex] is the active one. */
    suspend fun pollStatus(tabIndex: Int) {
        contentPipeline.pipelineState.first { it.activeIndex == tabIndex }
    }

    init {
        // The page loads report here: login redirects, page headers (API hashes), refresh headers, and
        // redirects to site: and app: URLs, which open as content requests in the active tab.
        LoginResponseHandler.init(
            AppLockRepositoryGetter { appLockRepository },
            coroutineScope,
            GlobalPreferencesGetter { AppPreferences.getGlobalPreferences() },
        )
        val interceptor = NetworkClient.cacheInterceptor
        interceptor.loginCallback = ContentRequestDispatchFunction(1, this, EntryPointDependenciesImpl::class.java,
            "onLoginRedirect", "onLoginRedirect(Lapp/network/LoginRedirect;)V", 0, 1)
        interceptor.contentCallback = PreferenceMapHandler(this, 1)
        interceptor.listener = RefreshHeaderCallbacks(NavigationHandler(this, 1), RequestHandler(this, 2))
        interceptor.navigationCallback = NavigationCallback { url ->
            val address = url.url?.toString()
            if (address != null) {
                ContentPipelineController.addContentRequest(
                    contentPipeline,
                    app.content.ContentRequest(url, HttpRequestParams(address, "GET", null, false, null)),
                )
            }
        }
    }

    companion object {
        /** How many graphs were made; the application makes one. */
        @JvmField
        var counter: Int = 0
    }
}
