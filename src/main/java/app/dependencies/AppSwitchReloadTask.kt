package app.dependencies

import app.content.ContentPipelineController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The end of an app switch: the launch URL of the new site has been published and the API state
 * reset, so the hello of the new site is loading. Once it has been applied (loading is over), every
 * tab loads its root page again, so no page of the site before stays on screen.
 */
class AppSwitchReloadTask(private val component: EntryPointDependenciesImpl) : suspend (CoroutineScope) -> Unit {
    /** The form the graph's Java factories use, with the unused continuation of a suspend lambda. */
    constructor(component: EntryPointDependenciesImpl, continuation: kotlin.coroutines.Continuation<*>?) : this(component)

    override suspend fun invoke(scope: CoroutineScope) {
        component.apiClient.loadingState.first { loading -> !loading }
        val pipelines = component.contentPipeline.pipelineState.value.pipelines
        withContext(Dispatchers.Main) {
            for (pipeline in pipelines) {
                ContentPipelineController.reloadPipeline(pipeline, true)
            }
        }
    }
}
