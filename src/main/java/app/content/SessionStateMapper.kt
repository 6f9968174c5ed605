package app.content

import androidx.lifecycle.Lifecycle
import app.activity.ActivityLifecycleKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the main screen's lifecycle events into the page's visibility: shown when it resumes,
 * hidden when it pauses (other events pass nothing).
 */
class SessionStateMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<ActivityLifecycleKey> {
    override suspend fun emit(value: ActivityLifecycleKey) {
        when (value.lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> delegate.emit(true)
            Lifecycle.Event.ON_PAUSE -> delegate.emit(false)
            else -> Unit
        }
    }
}
