package content.viewmodel

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.content.ContentRequest
import app.content.ContentStackManipulation
import app.content.toEventFlow
import app.content.web.ContentWebViewClient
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WebViewViewModel(
    val scope: CoroutineScope,
    val config: WebContentData,
    siteTheme: Flow<SiteTheme>,
    cachedPageUpdates: Flow<PageRefreshOptions>,
    val updatedContentMessageRequests: Flow<UpdatedContentMessageRequest>,
    val resourceProvider: ResourceProvider,
    val transientMessageHelper: TransientMessageHelper,
    private val contentNavigator: ContentNavigator,
    val downloadManager: DownloadRequester,
    private val bindingProvider: ContentBindingProvider,
    val settingsStore: PageState?,
) : ViewModel() {
    private var loadCount = 0
    var transientMessage: TransientMessage? = null

    // Data
    val pageState = MutableLiveData<ContentWebViewClient>()
    val chromeClient = MutableLiveData<WebChromeClient>()
    val theme = siteTheme.asLiveData()
    val errorMessage = MutableLiveData<InterceptionBridge>()
    val contentStatus = MutableLiveData<NativeApiResult>()
    val currentPage = pageState.map { it.pageData }
    val currentPageTitle = currentPage.map { it.title }

    // events
    val loading = MutableLiveData<Boolean>()
    val loadingState = loading

    val cachedPages: LiveData<*>

    val pageUpdates: MediatorLiveData<Any?>

    init {
        // Only updates that belong to this page's url are of interest
        val matchingUpdates = cachedPageUpdates.filterMatchingUrl(config)
        cachedPages = matchingUpdates.toEventFlow().asLiveData()
        val updatedUrls = matchingUpdates.map().toEventFlow().asLiveData()
        val mediator = MediatorLiveData<Any?>()
        mediator.addSource(currentPage) { mediator.value = it }
        mediator.addSource(updatedUrls) { mediator.value = it }
        pageUpdates = mediator
    }

    /** The URLs of the updates to this page's cached content. */
    val mergedPageUpdates: LiveData<String> = cachedPageUpdates.filterMatchingUrl(config).map().asLiveData()

    /** Scripts to run in this page once it has loaded, each run once. */
    val updateEvents = MutableSharedFlow<OptionalValue<String>>(replay = 1)
    val sharedUpdates = updateEvents.asSharedFlow()

    /** The page's scroll position, kept across rebinds, and whether it is scrolled to the top. */
    @JvmField
    var pendingLoads = 0
    val idleState = java.util.concurrent.atomic.AtomicBoolean(true)

    /** Downloads [url] in the background, as a download link in the page asks. */
    fun startDownload(url: String) {
        scope.launch { requestDownload(url) }
    }

    val scrollToTopEvents = MutableSharedFlow<Unit>()

    val scrollToTop = scrollToTopEvents.toEventFlow().asLiveData()

    val ready = MutableLiveData(true)

    val actionDispatcher: () -> Unit = {
        if (loadCount == 0) {
            loading.value = false
            ready.value = true
        }
    }

    private val updatedContent = MutableSharedFlow<UpdatedContentMessageRequest>()

    val requestUpdatedContent = updatedContent.asSharedFlow()

    init {
        scope.launch {
            updatedContentMessageRequests.collect { updatedContent.emit(it) }
        }

        scope.launch {
            requestUpdatedContent.collect { openPage() }
        }
    }

    fun openPage(url: String? = null, manipulation: ContentStackManipulation = ContentStackManipulation.Default) {
        loading.value = true
        transientMessage?.dismiss()

        val pageUrl = url
            ?: currentPage.value?.url.orNullIfEmpty() ?: config.requestUrl
        val contentRequest = RenviTroCreator.create(pageUrl)?.let {
            val httpParams = HttpRequestParams(pageUrl, "GET", null, false, null)
            ContentRequest(it, httpParams, manipulation, bindingProvider(this))
        } ?: return
        contentNavigator(contentRequest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebViewViewModel
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}

/** Gives the cache policy of the requests a page opens. */
typealias ContentBindingProvider = (WebViewViewModel) -> Any?
