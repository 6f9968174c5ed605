/*
 * Collects the flow returned by m4.u_2 for the given flow and hands each emitted value to the
 * suspending action through a FunctionCollector.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects a wrapper of [flow] and invokes [action] with every value it emits.
 */
class FirstItemTimeoutCollector(
    private val flow: Flow<Any>,
    private val action: suspend (Any) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        m4.u_2(flow).collect(FunctionCollector(action))
    }
}
