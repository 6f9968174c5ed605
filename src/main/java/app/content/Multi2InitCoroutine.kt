/*
 * Collects the pipeline state, skips updates whose ViewCallbacks(0) key is unchanged, and runs an
 * update coroutine for each new state.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class Multi2InitCoroutine(
    private val owner: PipelineController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.pipelineState
            .distinctUntilChangedBy(ViewCallbacks(0))
            .collectLatest(StateHandler(owner))
    }

    class StateHandler(
        private val owner: PipelineController
    ) : suspend (PipelineState) -> Unit {
        override suspend fun invoke(state: PipelineState) {
            // Each distinct pipeline state is handled in its own coroutine scope
            coroutineScope(UpdatePipelinesCoroutine(owner, state))
        }
    }
}
