/*
 * The collector of a dropWhile flow: while matched is unset, each value goes to the predicate and
 * is dropped as long as it holds; the first value it rejects sets matched, and from then on every
 * value passes to the downstream collector unchecked.
 */
package m4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class s_2<T>(
    @JvmField val a: Ref.BooleanRef,
    @JvmField val b: FlowCollector<T>,
    @JvmField val c: Function2<*, *, *>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (a.element) {
            b.emit(value)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val predicate = c as suspend (T) -> Boolean
        if (!predicate(value)) {
            a.element = true
            b.emit(value)
        }
    }
}
