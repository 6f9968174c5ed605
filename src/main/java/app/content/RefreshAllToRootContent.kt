package app.content

class RefreshAllToRootContent(private val multi: ContentPipelineController) {
    suspend operator fun invoke() : Unit {
        multi.selectPipeline(0, true, true)
        multi.pipelineState.stateFlow.value.pipelines.forEachIndexed { index, pipeline ->
            if (index != multi.pipelineState.stateFlow.value.activeIndex) {
                multi.dispatchPipeline(pipeline, true)
            }
        }
    }
}
