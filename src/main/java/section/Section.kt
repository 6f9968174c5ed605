package section

import app.activity.ActivityLifecycleMonitor
import app.activity.ActivityLifecycleMonitor.LifecycleEvent
import app.activity.WebViewInitCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Pauses the WebView timers when the app's last activity goes to the background and resumes them
 * when the first activity comes back to the foreground, for as long as [scope] lives.
 */
class Section(monitor: ActivityLifecycleMonitor, scope: CoroutineScope) {
    init {
        @Suppress("UNCHECKED_CAST")
        monitor.foregroundEventsFlow
            .filter { it is LifecycleEvent.FirstEnteringForeground || it is LifecycleEvent.LastEnteringBackground }
            .onEach(WebViewInitCoroutine(this, null) as suspend (LifecycleEvent) -> Unit)
            .launchIn(scope)
    }
}
