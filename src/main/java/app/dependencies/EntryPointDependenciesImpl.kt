package app.dependencies

import android.content.Context
import api.sequencer.ApiSequencer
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
import app.network.LaunchUrlStore
import app.network.LaunchUrl
import app.network.PageRefreshOptions
import app.network.RequestRunner
import app.network.UpdatedContentMessageRequest
import accessibility.PageState
import app.presenter.ContentPresenter
import app.content.TabSwitchController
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

    /** The login URL and return URL that a login-params handler last found. */
    @JvmField
    val localSettingsStore: MutableStateFlow<LoginUrl?> = MutableStateFlow(null)

    /** Message-center updates that pages ask for. */
    @JvmField
    val updatedContentMessages: MutableSharedFlow<UpdatedContentMessageRequest> = MutableSharedFlow()

    /** Refresh requests that page headers carry. */
    @JvmField
    val pageRefreshes: MutableSharedFlow<PageRefreshOptions> = MutableSharedFlow()

    /** Full resets: the parts that keep data clear it. */
    @JvmField
    val clearDataEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Site switches that the server asks for after a locate-site answer. */
    @JvmField
    val locationSwitchRequests: MutableSharedFlow<Any> = MutableSharedFlow()

    /** The page to come back to after a login. */
    @JvmField
    var mapOverlay: RenviTro? = null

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

    val apiClient: ApiSequencer by lazy { ContentFactory(this, 2).invoke() as ApiSequencer }
    val errorHandler: ContentErrorHandler by lazy { StateFactory(this, 3).invoke() as ContentErrorHandler }
    val contentPipeline: ContentPipelineController by lazy { RepositoryFactory(this, 0).invoke() as ContentPipelineController }
    val contentPresenter: ContentPresenter by lazy { ServiceFactory(this, 2).invoke() as ContentPresenter }
    val modalPresenter: ContentPresenter by lazy { ViewModelFactory(this, 2).invoke() as ContentPresenter }
    val navigationController: TabSwitchController by lazy { ControllerFactory(this, 1).invoke() as TabSwitchController }
    val prefsStore: LoginParamsHandler by lazy { ComponentFactory(this, 2).invoke() as LoginParamsHandler }
    private val themeProviderValue: SharedPrefsStore by lazy { SharedPrefsStore(context) }
    val resourceProvider: ResourceProvider by lazy { ComponentFactory(this, 1).invoke() as ResourceProvider }

    private val pageStateValue: PageState by lazy { ProviderFactory(this, 0).invoke() as PageState }
    private val contentActionHandlerValue: ContentActionHandler by lazy { ControllerFactory(this, 2).invoke() as ContentActionHandler }
    private val connectivityMessageViewModelValue: ConnectivityMessageViewModel by lazy {
        StateFactory(this, 0).invoke() as ConnectivityMessageViewModel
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

    override fun getMapOverlay(): RenviTro? = mapOverlay

    /** Returns once there is a working connection, asking the user to connect while there is none. */
    suspend fun requireInternetConnectionWithMessage() {
        withContext(Dispatchers.Main) { InternetConnectionJob(this@EntryPointDependenciesImpl).invoke(this) }
    }

    /** Starts the graph: the parts that follow the API from launch begin to collect. */
    override fun start() {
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

    /** The theme of the site, as the site config gives it. */
    override fun themeSource(): Flow<SiteTheme?> = apiClient.siteConfigState.map { (it as SiteConfigResponse?)?.siteTheme }

    override fun siteConfigFlow(): StateFlow<SiteConfigResponse?> = apiClient.siteConfigState as StateFlow<SiteConfigResponse?>

    companion object {
        /** How many graphs were made; the application makes one. */
        @JvmField
        var counter: Int = 0
    }
}
