package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] that are not null. The callers pass [kind] 2 (and the modal's toolbar 1);
 * each kind passes on only the non-null values.
 */
class ApiFlowSource(private val upstream: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }

    /** Collects into a collector of the upstream's own value type. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("collectTyped")
    suspend fun <T> collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            if (value != null) {
                collector.emit(value as T)
            }
        }
    }
}
