/*
 * Switches to pipeline 0 with both flags true; once that switch resumes, it reloads every other
 * pipeline.
 */
package app.content

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RefreshAllToRootContent(private val multi: ContentPipelineController) {
    suspend operator fun invoke() : Unit {
        suspendCoroutineUninterceptedOrReturn<Unit> { ContentPipelineController.switchToPipeline(multi, 0, true, true, it) }
        // activeIndex is read after the switch, so the pipeline that is now active is the one
        // skipped.
        multi.pipelineState.value.pipelines.forEachIndexed { index, pipeline ->
            if (index != multi.pipelineState.value.activeIndex) {
                ContentPipelineController.reloadPipeline(pipeline, true)
            }
        }
    }
}
