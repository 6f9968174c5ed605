package api.sequencer

import android.content.Context
import app.content.error.ContentErrorHandler
import app.dependencies.PreferencesFactory
import app.location.LocationSource
import app.login.LoginUrl
import app.network.LaunchUrlStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import renvitro.MutableUrlConfig
import resources.ResourceProvider

/**
 * The app's API state (the missing "ApiCache" is the same class): hello for the current site, then menus and site
 * config from the endpoints hello names; every envelope's state hashes; the stored answers; the native-login URLs.
 */
class ApiSequencer internal constructor(
    @JvmField val appContext: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val resources: ResourceProvider,
    @JvmField val apiRunner: ContentRequester,
    @JvmField val locationSource: LocationSource,
    @JvmField val siteRepository: LaunchUrlStore,
    @JvmField val loginUrls: MutableStateFlow<LoginUrl?>,
    sequencerConfig: Any?,
    sequencerOptions: Any?,
    locationRepositoryFactory: Any?,
    internal val contentRequestErrorHandler: ContentErrorHandler,
    factory: Any?,
    private val requireInternet: suspend () -> Any?,
    @JvmField val sessionEvents: suspend () -> Any?,
) {
    @JvmField val storage = PreferenceStore(PreferencesFactory(0))

    @JvmField val api = ApiClient(apiRunner, scope)

    @JvmField val requests = ApiRequests(this)

    /** The state hashes of the last envelope or page; null after a reset (sign-out). */
    @JvmField val generalApiResponse = MutableStateFlow<ApiStateSnapshot?>(null)

    @JvmField val loadingState = MutableStateFlow(false)

    /** The last device registration (messaging). */
    @JvmField val deviceFlow = MutableStateFlow<MessagingRegistrationResponse?>(null)

    /** Page URLs with API state parameters (navigationMenuAPIState, ...). */
    @JvmField val pageStateChanges = MutableSharedFlow<MutableUrlConfig>(extraBufferCapacity = 16)

    /** Hello reloads asked for from outside (locate site). */
    @JvmField val newRequests = MutableSharedFlow<HeadersResponse>(extraBufferCapacity = 16)

    private val initialized = MutableStateFlow(false)

    /** The hello load's states; the answers are stored and applied as they come. */
    @JvmField val helloStates: SharedFlow<TypeReference<AppConfig?>> =
        channelFlow<TypeReference<AppConfig?>> { with(HelloRequestStatus(this@ApiSequencer)) { invoke() } }
            .onEach { onHelloState(it) }
            .shareIn(scope, SharingStarted.Eagerly, 1)

    @JvmField val appConfig: StateFlow<AppConfig?> =
        helloStates.mapNotNull { (it as? Success<AppConfig?>)?.config }.stateIn(scope, SharingStarted.Eagerly, null)

    @JvmField val menuState: StateFlow<MenusApiResponse?> =
        appConfig.filterNotNull()
            .map { it.apiEndpoints?.menus }
            .distinctUntilChanged()
            .map { requests.doMenusRequest(it) }
            .onEach {
                @Suppress("UNCHECKED_CAST")
                (MenusResponseContinuation(this, null) as suspend (Any?) -> Any?).invoke(it)
            }
            .stateIn(scope, SharingStarted.Eagerly, null)

    init {
        scope.launch { SequencerStartCoroutine(this@ApiSequencer)(this) }
        scope.launch { StateCollectCoroutine(this@ApiSequencer)(this) }
        initialized.value = true
    }

    suspend fun awaitInitialization() {
        initialized.first { it }
        siteRepository.stateFlow.first()
    }

    /** Fetches hello for the site URL with the given query parameters; the answer's JSON, or null. */
    suspend fun fetchPage(url: String, params: Map<String, List<String>>): String? =
        api.fetchHello(url, LinkedHashMap<String, Any?>(params))?.responseJson

    fun copyNonNullLists(map: Map<String, List<String>?>): Map<String, List<String>> {
        val copy = LinkedHashMap<String, List<String>>()
        for ((key, value) in map) {
            if (value != null) copy[key] = value
        }
        return copy
    }

    /** Parses an API answer: its envelope's hashes become the API state, the parser's result is returned. */
    fun <T> registerApiEndpoint(json: String, parser: (String) -> T): ApiResponse<T> {
        val response = ApiClient.parseResponse(json, parser)
        if (response.generalResponse is ApiResult.FetchSuccess<*>) {
            val root = app.extensions.JsonHelper.parseTree(json)
            val text = { key: String -> root.get(key)?.takeUnless { it.isNull }?.asText() }
            val current = generalApiResponse.value
            generalApiResponse.value = ApiStateSnapshot(
                text("deployHash") ?: current?.deployHash,
                text("navigationMenuAPIHash") ?: current?.navigationMenuApiHash,
                text("userMenuAPIHash") ?: current?.userMenuApiHash,
                text("siteConfigAPIHash") ?: current?.siteConfigApiHash,
                text("stateHash") ?: current?.extraHash,
            )
        }
        return response
    }

    private suspend fun onHelloState(state: TypeReference<AppConfig?>) {
        when (state) {
            is Value<*> -> storage.putPreference("helloResponseJson", state.response) {
                app.extensions.JsonHelper.parseTree(it).get("response")?.toString()
            }
            is Success<*> -> {
                loadingState.value = false
                @Suppress("UNCHECKED_CAST")
                (HelloSettingsContinuation(this, null) as suspend (Any?) -> Any?).invoke(state.config)
            }
            is Null<*> -> loadingState.value = false
            else -> {}
        }
    }

    /** The site config (theme and flags) from the endpoint hello names; fetched again when that endpoint changes. */
    @JvmField val siteConfigState: StateFlow<SiteConfigResponse?> =
        appConfig.filterNotNull()
            .map { it.apiEndpoints?.siteConfig }
            .distinctUntilChanged()
            .map { requests.doSiteConfigRequest(it, emptyMap()) }
            .stateIn(scope, SharingStarted.Eagerly, null)

    /** The sites and site groups of the site hello names (`<site>/kurogo/sites.json`). */
    @JvmField val sitesState: StateFlow<SitesResponse?> =
        appConfig.filterNotNull()
            .map { it.siteUrl }
            .distinctUntilChanged()
            .map { requests.doSitesRequest(it, emptyMap()) }
            .stateIn(scope, SharingStarted.Eagerly, null)

    /** The device-unregister endpoints of the site in use ([primary]) and of the site before it ([secondary]). */
    class SiteState(@JvmField val primary: renvitro.RenviTro?, @JvmField val secondary: renvitro.RenviTro?)

    @JvmField val siteState: StateFlow<SiteState> =
        appConfig.filterNotNull()
            // A cached config can arrive before the URL factories are set: its endpoint then stays unknown.
            .map { config -> config.apiEndpoints?.unregisterDevice?.let { runCatching { renvitro.RenviTroCreator.create(it) }.getOrNull() } }
            .runningFold(SiteState(null, null)) { last, endpoint -> SiteState(endpoint, last.primary) }
            .stateIn(scope, SharingStarted.Eagerly, SiteState(null, null))

    /**
     * The registered device's messaging address: device id and key from the registration, the messaging site, the
     * application, the message-center module the app config lists, and the token; null until the device is registered.
     */
    @JvmField val appUrl: StateFlow<AppUrl?> =
        kotlinx.coroutines.flow.combine(deviceFlow, appConfig) { registration, config ->
            if (registration == null || config == null) {
                null
            } else {
                AppUrl(
                    registration.deviceId,
                    registration.passKey,
                    registration.messagingUrl ?: config.siteUrl,
                    registration.appId ?: config.appId,
                    config.modules.firstOrNull { it.moduleId in MESSAGING_MODULES }?.moduleId,
                    registration.token,
                )
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)

    /** The messaging address the message center follows. */
    @JvmField val communicateState: StateFlow<AppUrl?> = appUrl

    fun apiClient(): ApiClient = api

    /** The state hashes of each envelope or page, once there are any. */
    @JvmField val generalApiSnapshot: Flow<ApiStateSnapshot> = generalApiResponse.filterNotNull()

    /** A location fix for the API's location parameters; null when none can be had (no permission, no provider). */
    suspend fun currentLocation(): android.location.Location? {
        val config = app.location.LocationRequestConfig(app.location.LocationRequestConfig.Priority.MEDIUM, 1000f)
        val result = locationSource.requestLocation(config).first()
        return (result as? app.location.LocationResult.Success)?.location
    }

    /** The API's location query parameters (`lat`, `lon`) for [location]. */
    fun buildLocationParams(location: android.location.Location): Map<String, List<String>> =
        linkedMapOf(
            "lat" to listOf(location.latitude.toString()),
            "lon" to listOf(location.longitude.toString()),
        )

    /** The native login of each new login URL: started, fetched, finished; idle before the first. */
    @JvmField val requestState: StateFlow<app.login.LoginState> =
        channelFlow<app.login.LoginState> { LoginStateCollector(this@ApiSequencer)(this) }
            .stateIn(scope, SharingStarted.Eagerly, app.login.LoginState.IdleState.instance)

    /** The tabs of each app config that has tabs. */
    @JvmField val tabFlow: app.content.ApiFlowSource = app.content.ApiFlowSource(appConfig.map { it?.tabs }, 2)

    /**
     * The device's messaging registration: each app config's register endpoint gets the push token and the last
     * registration (off the main thread, the token lookup blocks); the answer is stored and becomes [deviceFlow].
     * Without a push token nothing is registered.
     */
    private val messagingRegistration = scope.launch {
        kotlinx.coroutines.flow.flow<Any?> {
            app.content.ApiFlowSource(appConfig, 2).collect(RequestResolveCollector(this, this@ApiSequencer))
        }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .catch { timber.log.Timber.w(it, "messaging registration failed") }
            .mapNotNull { json ->
                (json as String?)?.let {
                    registerApiEndpoint(it, RegisterResponseMapper.INSTANCE).endpointDataResponse as MessagingRegistrationResponse?
                }
            }
            .collect { registration ->
                @Suppress("UNCHECKED_CAST")
                (MessagingRegistrationContinuation(this@ApiSequencer, null) as suspend (Any?) -> Any?).invoke(registration)
                deviceFlow.value = registration
            }
    }

    /** Hello for [url] (the site in use when null) with [params] (none when null); the answer's JSON, or null. */
    suspend fun fetchResponseBody(url: String?, params: Map<String, List<String>>?): String? {
        val siteUrl = url ?: (siteRepository.stateFlow.first() as app.network.PageUrlHolder).url
        return fetchPage(siteUrl, params ?: emptyMap())
    }

    /** Locate-site answers asked for again for the site in use (from the site-switch dialog). */
    @JvmField val locateSiteRetries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The locate-site answer for the site in use: asked of the endpoint hello names, with the device's
     * location when one can be had; asked again when that endpoint changes and on each retry.
     */
    @JvmField val locateSiteState: StateFlow<LocateSiteApiResponse?> =
        kotlinx.coroutines.flow.combine(
            appConfig.filterNotNull().map { it.apiEndpoints?.locateSite }.distinctUntilChanged(),
            locateSiteRetries.onStart { emit(Unit) },
        ) { endpoint, _ -> endpoint }
            .map { endpoint ->
                if (endpoint == null) {
                    null
                } else {
                    val location = runCatching { currentLocation() }.getOrNull()
                    requests.doLocateSiteRequest(endpoint, location?.let { buildLocationParams(it) } ?: emptyMap())
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, null)

    companion object {
        /** The module ids of the message center. */
        private val MESSAGING_MODULES = setOf("kurogo_message_center", "kurogo_messaging")

        /** Hello for [url] (the site in use when null) through [sequencer]; the answer's JSON, or null. */
        @JvmStatic
        suspend fun fetchPage(sequencer: ApiSequencer, url: String?, params: Map<String, List<String>>?): String? =
            sequencer.fetchResponseBody(url, params)
    }
}
