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
}
