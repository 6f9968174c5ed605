/*
 * Emits the given pipelines through the controller's commands as a new state with index 0 active.
 */
package app.content

import content.pipeline.ScopedContentPipeline

class UpdateConfigs(private val multi: ContentPipelineController, private val configs: ArrayList<ScopedContentPipeline>) {
    suspend operator fun invoke(): Unit {
        multi.commands.emit(PipelineState(configs, 0))
    }
}
