package app.content

class RefreshAllToRootContent(private val multi: ContentPipelineController) {
    suspend operator fun invoke() : Unit {
        multi.selectPipeline(0, true, true)
        multi.pipelineState.value.pipelines.forEachIndexed { index, pipeline ->
            if (index != multi.pipelineState.value.activeIndex) {
                multi.dispatchPipeline(pipeline, true)
            }
        }
    }
}
