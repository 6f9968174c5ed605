/*
 * Passes downstream only the values whose activityClass is exactly ModuleActivity and drops all
 * others.
 */
package app.content

import app.activity.ActivityLifecycleKey
import kotlinx.coroutines.flow.FlowCollector
import welbemex.kurogo.activity.ModuleActivity

class ModuleActivityFilterFlow<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Subclasses of ModuleActivity fail this equality check. A value that is not an
        // ActivityLifecycleKey throws ClassCastException.
        if ((value as ActivityLifecycleKey).activityClass == ModuleActivity::class.java) {
            downstream.emit(value)
        }
    }
}
