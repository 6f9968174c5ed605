/*
 * Sets up content pipelines once the controller is ready. Each pipeline is wrapped in a
 * PipelineViewModel with a fresh ContentViewModel, and the wrappers are published to the tabbed
 * view model. Loading then starts in a child coroutine and runs in two phases: first each
 * pipeline's initial page, with the first pipeline awaited, then one collector per pipeline that
 * reloads on later page changes. run does not wait for any of these loads.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import content.viewmodel.ContentViewModel
import content.viewmodel.BrowserViewModel as TabbedContentViewModel

class UpdatePipelinesCoroutine(
    private val controller: PipelineController,
    private val state: PipelineState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Nothing is read from state until readiness completes.
        controller.readiness.await()

        val pipelines = state.pipelines
        val initialStackIndex = state.activeIndex
        val contentViewModels =
            pipelines.map { PipelineController.PipelineViewModel(it, ContentViewModel()) }

        controller.activePipeline = contentViewModels
        val tabbedContentViewModel: TabbedContentViewModel = controller.tabbedContentViewModel
        scope.launch {
            // This is launched so that the page list and index are published without waiting for
            // any load.
            firstLoad(this, contentViewModels)
        }
        val viewModels = contentViewModels.map { it.contentViewModel }
        tabbedContentViewModel.pages.value = viewModels
        tabbedContentViewModel.pageIndex.value = initialStackIndex
        tabbedContentViewModel.pageIndex.value = initialStackIndex
    }

    private suspend fun firstLoad(
        scope: CoroutineScope,
        pipelines: List<PipelineController.PipelineViewModel>,
    ) {
        // The first pipeline's initial load finishes before the remaining pipelines are read.
        val firstLoads = pipelines.mapIndexed { index, vm ->
            val initialPage = vm.pipeline.pipeline.stackState.first()
            val load = scope.async { controller.loadAsync(initialPage, vm) }
            if (index == 0) {
                // Only index 0 is awaited, so its load finishes before later pipelines read their
                // first page. The other loads run concurrently.
                load.await()
            }
            initialPage to load
        }
        // Afterwards, every page change other than the initial one triggers a new load.
        pipelines.forEachIndexed { i, vm ->
            val initialPage = firstLoads[i].first
            scope.launch {
                // dropWhile skips only the leading repeats of the initial page, which was already
                // loaded above. Once a different page arrives, even a return to the initial page
                // triggers a reload. collectLatest cancels the block for an older page when a
                // newer one arrives.
                vm.pipeline.pipeline.stackState.dropWhile { it == initialPage }.collectLatest { page ->
                    controller.loadAsync(page, vm)
                }
            }
        }
    }
}
