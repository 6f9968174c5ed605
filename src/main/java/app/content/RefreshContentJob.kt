package app.content

/**
 * Reloads every tab but the active one, so that content loaded before (for example before a login)
 * is fetched again; the active tab gets the request that comes with the action.
 */
class RefreshContentJob(private val multi: ContentPipelineController) {
    operator fun invoke() {
        val state = multi.pipelineState.value
        state.pipelines.forEachIndexed { index, pipeline ->
            if (index != state.activeIndex) {
                ContentPipelineController.reloadPipeline(pipeline, true)
            }
        }
    }
}
