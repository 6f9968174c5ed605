/*
 * Switches to the pipeline at index, passing animate and false, and suspends until
 * switchToPipeline resumes or returns directly.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class UpdateActiveIndex(private val multi: ContentPipelineController, private val index: Int, private val animate: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) : Unit {
        suspendCoroutineUninterceptedOrReturn<Unit> { ContentPipelineController.switchToPipeline(multi, index, animate, false, it) }
    }
}
