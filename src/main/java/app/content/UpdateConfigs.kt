package app.content

import content.pipeline.ContentPipeline

class UpdateConfigs(private val multi: ContentPipelineController, private val configs: ArrayList<ContentPipeline>) {
    suspend operator fun invoke(): Unit {
        multi.commands.emit(PipelineState(configs, 0))
    }
}
