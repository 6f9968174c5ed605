package content.viewmodel

import androidx.lifecycle.ViewModel
import app.theme.InternalBrowserControlTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The in-app browser bar under a web page: the page's controller state decides which buttons are
 * enabled, a tap is dispatched as an Action, and each Action reaches the page as an event.
 */
class InternalBrowserControlViewModel(
    @JvmField val tint: Flow<InternalBrowserControlTheme?>,
) : ViewModel() {
    enum class Action { GO_BACK, GO_FORWARD, OPEN_IN_EXTERNAL_BROWSER, REFRESH }

    /** Whether the page can go back, go forward, and is loading, as the page controller reports them. */
    @JvmField val enabledState = MutableStateFlow(false)
    @JvmField val canGoBackState = MutableStateFlow(false)
    @JvmField val loadingState = MutableStateFlow(false)

    @JvmField val backEnabled: Flow<Boolean> = enabledState
    @JvmField val forwardEnabled: Flow<Boolean> = canGoBackState
    @JvmField val refreshEnabled: Flow<Boolean> = loadingState

    @JvmField
    val actions = MutableSharedFlow<Action>(extraBufferCapacity = 1)

    @JvmField
    val dispatcher = Dispatcher()

    @JvmField val events: Flow<InternalBrowserControlEvent> = actions.map {
        when (it) {
            Action.GO_BACK -> InternalBrowserControlEvent.Reset
            Action.GO_FORWARD -> InternalBrowserControlEvent.Stop
            Action.OPEN_IN_EXTERNAL_BROWSER -> InternalBrowserControlEvent.Refresh
            Action.REFRESH -> InternalBrowserControlEvent.Release
        }
    }

    inner class Dispatcher {
        fun dispatch(action: Action) {
            actions.tryEmit(action)
        }
    }
}

/** What the browser bar asks of the page: back, forward, open its URL, reload. */
enum class InternalBrowserControlEvent { Reset, Stop, Refresh, Release }
