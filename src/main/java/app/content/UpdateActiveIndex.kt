package app.content

class UpdateActiveIndex(private val multi: ContentPipelineController, private val index: Int, private val animate: Boolean) {
    suspend operator fun invoke() : Unit {
        multi.selectPipeline(index, animate,false)
    }
}
