/*
 * Coordinates tabbed content pipelines. It mirrors incoming pipeline state as a StateFlow and
 * loads requests into a tab's content view model through the content router. It also keeps the
 * page index, toolbar, full-screen container and page scripts in step. Background work runs in
 * coroutines that init launches on the main dispatcher. A load goes from loadAsync to
 * switchPipeline to the router, which gets callbacks to check whether a pipeline is active, find
 * the full-screen container and update the toolbar.
 */
package app.content

import android.app.Activity as Activity2
import android.view.View
import android.view.ViewGroup
import app.activity.ActivityLifecycleMonitor
import app.dependencies.ServiceFactory2
import app.content.error.ContentErrorHandler
import content.pipeline.ScopedContentPipeline
import content.viewmodel.ContentViewModel
import content.viewmodel.BrowserViewModel as TabbedContentViewModel
import app.R
import content.viewmodel.WebContentViewModel
import content.viewmodel.WebViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.toolbar.ToolbarViewModel
import kotlinx.coroutines.plus
import stack.ContentRequestViewModelLookup

class PipelineController(coroutineScope: CoroutineScope, pipelineState: Flow<PipelineState>, @JvmField val tabbedContentViewModel: TabbedContentViewModel, @JvmField val pipelineBuilder: ServiceFactory2?, refreshRequests: MutableSharedFlow<Unit>, @JvmField val activityLifecycleMonitor: ActivityLifecycleMonitor, private val contentRequestRunner: ContentRouter, val contentRequestErrorHandler: ContentErrorHandler, private val contentRequestViewModelLookup: ContentRequestViewModelLookup) : ContentController {
    /**
     * Held as a plain Flow, so this class only collects refresh requests.
     */
    private val refreshRequests: Flow<Unit> = refreshRequests

    /**
     * Scope for every coroutine launched here; Dispatchers.Main makes them run on the main thread,
     * where views must be touched.
     */
    private val pipelineScopeHolder = coroutineScope + Dispatchers.Main

    /**
     * Started eagerly, so value stays current without collectors; before the first emission it has
     * no pipelines and activeIndex -1, so index lookups yield null.
     */
    @JvmField val pipelineState = pipelineState.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = PipelineState(emptyList(), -1)
    )
    /**
     * The refresh collector picks an entry by pipelineState's activeIndex, so this list must keep
     * the same order as the state's pipelines.
     */
    @JvmField var activePipeline: List<PipelineViewModel> = listOf()
    private val activeIndexFlow = activityLifecycleMonitor.activityEventsFlow.map {}

    /**
     * isLoadingContent is true while switchPipeline runs for this tab and is reset in finally,
     * even when the load fails.
     */
    data class PipelineViewModel(val pipeline: ScopedContentPipeline, val contentViewModel: ContentViewModel, @JvmField var isLoadingContent: Boolean = false)

    override fun hideFullScreenView() : Boolean {
        /**
         * Returns true only after clearing and hiding a non-empty container; no activity, no
         * container or no children gives false.
         */
        val activity: Activity2? = activityLifecycleMonitor.currentActivityFlow.value as Activity2?
        val fullScreenContainer = activity?.findViewById<ViewGroup>(R.id.full_screen_container)
        if (fullScreenContainer != null && fullScreenContainer.childCount > 0) {
            fullScreenContainer.removeAllViews()
            fullScreenContainer.visibility = View.GONE
            return true
        }
        return false
    }

    fun currentContent(): WebViewViewModel? {
        // Null when the mediator's value isn't a ContentViewModel or its latest update isn't web
        // content.
        val contentViewModel = tabbedContentViewModel.mediator.value as? ContentViewModel
        val webContentViewModel = contentViewModel?.updates?.value as? WebContentViewModel
        return webContentViewModel?.model
    }

    /**
     * With activeIndex -1 or out of range, getOrNull gives null, so the result is false.
     */
    private fun isActivePipeline(pipeline: ScopedContentPipeline): Boolean =
        pipelineState.value.pipelines.getOrNull(pipelineState.value.activeIndex) == pipeline

    private fun getFullScreenViewContainer(): ViewGroup? =
        (activityLifecycleMonitor.currentActivityFlow.value as Activity2?)?.findViewById(R.id.full_screen_container)

    /** Shows the page's image in the toolbar and sets its back button from the active tab's stack. */
    private suspend fun updateToolbar(imageUrl: Any?): Any? {
        // With no toolbar view model from the factory, nothing changes and Unit is returned.
        val toolbarViewModel = pipelineBuilder?.invoke() as? ToolbarViewModel ?: return Unit
        // imageUrl must be a String or null; any other type makes this cast throw.
        toolbarViewModel.imageUrlSource.value = imageUrl as String?
        val pipeline = pipelineState.value.pipelines.getOrNull(pipelineState.value.activeIndex) ?: return Unit
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.Main, UpdateToolbarLambda(toolbarViewModel, pipeline.navigator, null) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun switchPipeline(request: BaseContentRequest, pipelineViewModel: PipelineViewModel) {
        // The looked-up scope also supplies the context in which errors are reported.
        val contentScope = contentRequestViewModelLookup.lookup(request)
        pipelineViewModel.isLoadingContent = true
        try {
            // The member references let the router ask for active state, the container and toolbar
            // updates without holding this controller.
            contentRequestRunner.processRequest(contentScope, pipelineViewModel.contentViewModel, pipelineViewModel.pipeline, this::isActivePipeline, this::getFullScreenViewContainer, this::updateToolbar)
        }
        catch (e: Throwable) {
            contentScope.context.launch {
                contentRequestErrorHandler.handleError(e, null)
            }
        }
        finally {
            pipelineViewModel.isLoadingContent = false
        }
    }

    /** Completes once an activity is on screen: the tab pages are built only then. */
    val readiness: Deferred<Unit> = pipelineScopeHolder.async { activityLifecycleMonitor.currentActivityFlow.first { it != null }; Unit }

    /** Loads [page] (a request the tab's pipeline put on its stack) into the tab of [pipelineViewModel]. */
    suspend fun loadAsync(page: Any?, pipelineViewModel: PipelineViewModel) {
        // Pages that aren't a BaseContentRequest, null included, are ignored.
        val request = page as? BaseContentRequest ?: return
        // Runs on the main thread whatever the caller's dispatcher, so the loading flag and the
        // router are used there.
        withContext(Dispatchers.Main) { switchPipeline(request, pipelineViewModel) }
    }

    init {
        // Each tab set builds its pages; a refresh request loads the active tab's current page again.
        pipelineScopeHolder.launch { Multi2InitCoroutine(this@PipelineController).invoke(this) }
        // The tab shown follows the active pipeline.
        pipelineScopeHolder.launch {
            // Each value CountMapper passes on is cast to Int and set as the tabbed view model's
            // page index.
            pipelineState.collect(CountMapper<Unit>(FlowCollector { tabbedContentViewModel.pageIndex.value = it as Int }))
        }
        // The main screen's page gets the page-hide script when the screen pauses and the page-show script when it resumes.
        pipelineScopeHolder.launch {
            @Suppress("UNCHECKED_CAST")
            val injectScript = InitJsInjectionAction(this@PipelineController, null) as suspend (Any?) -> Unit
            // Each value that leaves the wrapper chain is given to the injection action in turn.
            MultiSourceFlow(FilteredLoginFlow(StatusFilterFlow(activityLifecycleMonitor.activityEventsFlow, 1), 1), 1).collect { injectScript(it) }
        }
        pipelineScopeHolder.launch {
            refreshRequests.collect {
                // Skipped when the active index has no matching entry, as with -1 before the first
                // state arrives.
                val pipelineViewModel = activePipeline.getOrNull(this@PipelineController.pipelineState.value.activeIndex) ?: return@collect
                // Takes the first item in the stack's replay cache; when it is empty this is null,
                // and loadAsync then does nothing.
                val page = pipelineViewModel.pipeline.pipeline.stackState.replayCache.firstOrNull()
                // Launched as a child so a slow load doesn't hold up the collection of later
                // refresh requests.
                launch { loadAsync(page, pipelineViewModel) }
            }
        }
    }
}
