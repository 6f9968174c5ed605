/*
 * Holds the state of one web page screen: its web view and chrome clients, theme, the page data
 * taken from the client's page flow, and the loading and ready flags. Cached page updates are
 * narrowed to this page's request url and exposed as events, as a url LiveData, and merged with
 * the current page data. On construction it launches coroutines in scope that relay
 * updated-content requests into a shared flow, reload the page for each one, and run
 * LoadUrlCollectJob. openPage picks a url, builds a ContentRequest and hands it to the content
 * navigator. Equality rests on config alone.
 */
package content.viewmodel

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.content.ContentRequest
import app.content.ContentStackManipulation
import app.content.toEventFlow
import app.content.web.ContentWebViewClient
import app.content.web.PageData
import app.content.web.WebContentData
import app.download.DownloadRequester
import app.navigation.OptionalValue
import interception.InterceptionBridge
import accessibility.PageState
import resources.ResourceProvider
import app.message.TransientMessage
import app.message.TransientMessageHelper
import app.modal.ContentNavigator
import app.network.HttpRequestParams
import app.network.PageRefreshOptions
import app.network.UpdatedContentMessageRequest
import nativeapi.NativeApiResult
import app.theme.SiteTheme
import app.util.orNullIfEmpty
import renvitro.RenviTroCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WebViewViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val config: WebContentData,
    siteTheme: Flow<SiteTheme>,
    cachedPageUpdates: Flow<PageRefreshOptions>,
    @JvmField val updatedContentMessageRequests: Flow<UpdatedContentMessageRequest>,
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val transientMessageHelper: TransientMessageHelper,
    private val contentNavigator: ContentNavigator,
    @JvmField val downloadManager: DownloadRequester,
    private val bindingProvider: ContentBindingProvider,
    @JvmField val settingsStore: PageState?,
) : ViewModel() {
    /**
     * Read only by actionDispatcher, which clears loading only while this is 0.
     */
    private var loadCount = 0
    @JvmField var transientMessage: TransientMessage? = null

    // Data
    @JvmField val pageState = MutableLiveData<ContentWebViewClient>()
    @JvmField val chromeClient = MutableLiveData<WebChromeClient>()
    /**
     * Collects siteTheme only while the LiveData has active observers.
     */
    @JvmField val theme = siteTheme.asLiveData()
    @JvmField val errorMessage = MutableLiveData<InterceptionBridge>()
    @JvmField val contentStatus = MutableLiveData<NativeApiResult>()
    // The page data the web view client publishes each time a page finishes
    @Suppress("UNCHECKED_CAST")
    @JvmField val currentPage: LiveData<PageData?> = pageState.switchMap { (it.pageFlow as StateFlow<PageData?>).asLiveData() }
    /**
     * Null when no page data has arrived yet or the page has no title.
     */
    @JvmField val currentPageTitle = currentPage.map { it?.title }

    // events
    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * The same MutableLiveData instance as loading, so setting either name updates both.
     */
    @JvmField val loadingState = loading

    @JvmField val cachedPages: LiveData<*>

    @JvmField val pageUpdates: MediatorLiveData<Any?>

    init {
        // Only updates that belong to this page's url are of interest
        val matchingUpdates = cachedPageUpdates.filterMatchingUrl(config)
        // matchingUpdates is cold, so this LiveData and updatedUrls each collect cachedPageUpdates
        // separately once they are observed.
        cachedPages = matchingUpdates.toEventFlow().asLiveData()
        val updatedUrls = matchingUpdates.map().toEventFlow().asLiveData()
        val mediator = MediatorLiveData<Any?>()
        // The mediator holds whichever source fired last, either a PageData from currentPage or a
        // url String from updatedUrls, which is why its type is Any?. Its sources run only while
        // pageUpdates is observed.
        mediator.addSource(currentPage) { mediator.value = it }
        mediator.addSource(updatedUrls) { mediator.value = it }
        pageUpdates = mediator
    }

    /** The URLs of the updates to this page's cached content. */
    @JvmField val mergedPageUpdates: LiveData<String> = cachedPageUpdates.filterMatchingUrl(config).map().asLiveData()

    /** Scripts to run in this page once it has loaded, each run once. */
    @JvmField val updateEvents = MutableSharedFlow<OptionalValue<String>>(replay = 1)
    /**
     * With replay = 1, a new collector first receives the most recent value.
     */
    @JvmField val sharedUpdates = updateEvents.asSharedFlow()

    /** The page's scroll position, kept across rebinds, and whether it is scrolled to the top. */
    @JvmField
    var pendingLoads = 0
    @JvmField val idleState = java.util.concurrent.atomic.AtomicBoolean(true)

    /** Downloads [url] in the background, as a download link in the page asks. */
    fun startDownload(url: String) {
        // The download runs in scope and is cancelled when scope is cancelled.
        scope.launch { requestDownload(url) }
    }

    /**
     * This flow has no buffer, so emit waits for the current collectors. When there are none, for
     * example while the scrollToTop LiveData is inactive, the event is lost.
     */
    @JvmField val scrollToTopEvents = MutableSharedFlow<Unit>()

    @JvmField val scrollToTop = scrollToTopEvents.toEventFlow().asLiveData()

    /**
     * Starts as true before any load.
     */
    @JvmField val ready = MutableLiveData(true)

    @JvmField val actionDispatcher: () -> Unit = {
        if (loadCount == 0) {
            loading.value = false
            ready.value = true
        }
    }

    /**
     * This flow has no buffer either, so requests that arrive before the collector below
     * subscribes are dropped.
     */
    private val updatedContent = MutableSharedFlow<UpdatedContentMessageRequest>()

    @JvmField val requestUpdatedContent = updatedContent.asSharedFlow()

    init {
        scope.launch {
            // Relays each incoming request into updatedContent.
            updatedContentMessageRequests.collect { updatedContent.emit(it) }
        }

        scope.launch {
            // Each relayed request calls openPage() with its defaults, which reloads the current
            // page url if it is known and otherwise config.requestUrl.
            requestUpdatedContent.collect { openPage() }
        }

        scope.launch {
            // Runs with this view model as input for as long as scope is active.
            LoadUrlCollectJob(this@WebViewViewModel).run()
        }
    }

    fun openPage(url: String? = null, manipulation: ContentStackManipulation = ContentStackManipulation.Default) {
        loading.value = true
        transientMessage?.dismiss()

        // Example: with no explicit url and a current page url of "/news", "/news" is loaded.
        // Before any page data arrives, config.requestUrl is used.
        val pageUrl = url
            ?: currentPage.value?.url.orNullIfEmpty() ?: config.requestUrl
        // When RenviTroCreator.create returns null, the method returns without navigating, and
        // loading keeps the true value set above.
        val contentRequest = RenviTroCreator.create(pageUrl)?.let {
            val httpParams = HttpRequestParams(pageUrl, "GET", null, false, null)
            // bindingProvider is called with this view model each time a request is built.
            ContentRequest(it, httpParams, manipulation, bindingProvider(this))
        } ?: return
        contentNavigator(contentRequest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebViewViewModel
        // Only config is compared, so two view models with equal config are equal whatever their
        // other state, and hashCode below uses the same field.
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}

/** Gives the cache policy of the requests a page opens. */
typealias ContentBindingProvider = (WebViewViewModel) -> Any?
