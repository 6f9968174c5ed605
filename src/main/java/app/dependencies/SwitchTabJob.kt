/*
 * Switches to a tab and queues a content request. SwitchTabJob launches SwitchTabContentJob in its
 * own scope. When a tab index is given, it also launches UpdateActiveIndex in the content
 * presenter's scope. SwitchTabContentJob calls pollStatus for that index, then launches
 * AddContentRequestJob for the presenter's current activeIndex. These run as separate coroutines,
 * so this code does not fix their relative order.
 */
package app.dependencies

import app.content.AddContentRequestJob
import app.content.ContentRequest
import app.content.UpdateActiveIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwitchTabJob constructor(
    private val tabIndex: Int?,
    private val owner: EntryPointDependenciesImpl,
    private val contentRequest: ContentRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(
            block = SwitchTabContentJob(
                tabIndex,
                owner,
                contentRequest,
            )
        )

        // A null tabIndex leaves the active index unchanged, but the content request is still
        // added.
        if (tabIndex != null) {
            val contentPresenterView = owner.getContentPresenterView()
            contentPresenterView.scope.launch(
                block = UpdateActiveIndex(contentPresenterView, tabIndex, false)
            )
        }
    }

    class SwitchTabContentJob constructor(
        private val tabIndex: Int?,
        private val owner: EntryPointDependenciesImpl,
        private val contentRequest: ContentRequest,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            if (tabIndex != null) {
                owner.pollStatus(tabIndex)
            }
            val contentPresenterView = owner.getContentPresenterView()
            // activeIndex is read only after pollStatus returns. The request goes to whichever
            // index is active at that moment, which may or may not reflect UpdateActiveIndex yet.
            val activeIndex =
                contentPresenterView.pipelineState.value.activeIndex
            contentPresenterView.scope.launch(
                block = AddContentRequestJob(
                    contentPresenterView,
                    activeIndex,
                    true,
                    contentRequest,
                )
            )
        }
    }
}
