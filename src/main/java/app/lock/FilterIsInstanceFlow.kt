package app.lock

import app.activity.ActivityLifecycleMonitor
import kotlinx.coroutines.flow.FlowCollector

// Passes only resumed lifecycle events on to the downstream collector
class FilterIsInstanceFlow<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is ActivityLifecycleMonitor.LifecycleEvent.Resumed) {
            downstream.emit(value as T)
        }
    }
}
