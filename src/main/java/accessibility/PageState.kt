/*
 * Tracks whether the toolbar back button and the web content have rendered, holding both in one
 * MutableStateFlow and deriving two Boolean flows from it. Callers update combinedState with a new
 * PageStateData, and every collector of backButtonEnabled or webContentRendered starts its own
 * collection of that state through CombinedStateFlow. The derived flows map each value that gets
 * through to a Boolean and only ever emit non-null values, though their type allows null.
 */
package accessibility

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import app.browser.util.CustomTabsPackageResolver

class PageState(val applicationContext: Context) {
    /**
     * Both parts start Unrendered, so a first collection while a screen reader is active yields
     * false from both derived flows.
     */
    val combinedState = MutableStateFlow(
        PageStateData(
            toolbarBackButtonState = PageStateStatus.Unrendered,
            webContentState = PageStateStatus.Unrendered,
        )
    )

    /**
     * Shared by both derived flows; each is a cold wrapper, so every collect call subscribes to
     * combinedState afresh.
     */
    private val combinedFlow = CombinedStateFlow(combinedState, this)
    val backButtonEnabled = BackButtonEnabledFlow(combinedFlow)
    val webContentRendered = WebContentRenderedFlow(combinedFlow)

    data class PageStateData(
        val toolbarBackButtonState: PageStateStatus,
        val webContentState: PageStateStatus,
    ) {
        override fun toString(): String =
            "CombinedState(toolbarBackButtonState=$toolbarBackButtonState, webContentState=$webContentState)"
    }

    sealed interface PageStateStatus {
        data object Rendered : PageStateStatus
        data object Unrendered : PageStateStatus
    }

    // Passes state updates on only while a screen reader is active.
    class CombinedStateFlow(
        private val stateFlow: MutableStateFlow<PageStateData>,
        private val pageState: PageState
    ) : Flow<PageStateData> {
        override suspend fun collect(collector: FlowCollector<PageStateData>) {
            stateFlow.collect(CombinedStateCollector(collector, pageState))
        }

        private class CombinedStateCollector(
            private val collector: FlowCollector<PageStateData>,
            private val pageState: PageState
        ) : FlowCollector<PageStateData> {
            override suspend fun emit(value: PageStateData) {
                // Checked per value, so a state skipped while no reader is active is not emitted
                // later, and nothing comes through until combinedState changes to a different
                // value.
                if (CustomTabsPackageResolver.isSpokenFeedbackEnabled(pageState.applicationContext)) collector.emit(value)
            }
        }
    }

    class BackButtonEnabledFlow(private val combinedFlow: CombinedStateFlow) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            combinedFlow.collect(BackButtonEnabledCollector(collector))
        }

        private class BackButtonEnabledCollector(
            private val collector: FlowCollector<Boolean?>
        ) : FlowCollector<PageStateData> {
            override suspend fun emit(value: PageStateData) {
                // Back button Rendered with web content Unrendered gives true; once web content is
                // Rendered this becomes false.
                val backButtonEnabled = value.toolbarBackButtonState is PageStateStatus.Rendered &&
                        value.webContentState is PageStateStatus.Unrendered
                collector.emit(backButtonEnabled)
            }
        }
    }

    class WebContentRenderedFlow(private val combinedFlow: CombinedStateFlow) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            combinedFlow.collect(WebContentRenderedCollector(collector))
        }

        private class WebContentRenderedCollector(
            private val collector: FlowCollector<Boolean?>
        ) : FlowCollector<PageStateData> {
            override suspend fun emit(value: PageStateData) {
                val webContentRendered = value.webContentState is PageStateStatus.Rendered
                collector.emit(webContentRendered)
            }
        }
    }
}
