package stack

import app.content.BaseContentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

/**
 * The per-request scope cache of one kind of content stack: Get adds an entry (ViewModelsCacheContinuation
 * reduces the actions into the map), a new request list clears the entries that left the stack.
 */
class ContentRequestViewModelLookup(@JvmField val scope: CoroutineScope) : ViewModelLookup {
    private val actions = MutableSharedFlow<ContentRequestAction>(extraBufferCapacity = 16)

    @Suppress("UNCHECKED_CAST")
    private val viewModelsCache = actions
        .scan(emptyMap<BaseContentRequest, ContentScope>(),
            ViewModelsCacheContinuation(this, null) as suspend (Map<BaseContentRequest, ContentScope>, ContentRequestAction) -> Map<BaseContentRequest, ContentScope>)
        .stateIn(scope, SharingStarted.Eagerly, emptyMap())

    override val collector = FlowCollector<RequestListFlow> { list ->
        actions.emit(ContentRequestAction.Clear(viewModelsCache.value.keys - list.requests.toSet()))
    }

    suspend fun submit(request: ContentRequestAction.Get): ContentScope {
        actions.emit(request)
        return viewModelsCache.first { it.containsKey(request.contentRequest) }.getValue(request.contentRequest)
    }

    suspend fun lookup(request: BaseContentRequest): ContentScope = submit(ContentRequestAction.Get(request))
}
