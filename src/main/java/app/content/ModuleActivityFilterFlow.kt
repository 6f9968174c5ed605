package app.content

import events.ActivityEvent
import kotlinx.coroutines.flow.FlowCollector
import welbemex.kurogo.activity.ModuleActivity

class ModuleActivityFilterFlow<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as ActivityEvent).activityClass == ModuleActivity::class.java) {
            downstream.emit(value)
        }
    }
}
