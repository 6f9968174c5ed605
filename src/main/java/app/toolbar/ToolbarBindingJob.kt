package app.toolbar

import j4.CoroutineScope
import R4.ToolbarClicks
import R4.bind
import V4.ToolbarView
import app.flow.StateFlow
import app.flow.stateIn
import O.f

class ToolbarBindingJob(val viewModel: ToolbarViewModel, val bindingScope: CoroutineScope,
                        val view: ToolbarView) {

    private class ToolbarActionRunner(private val value: StateFlow<NavigationAction?>) {
        suspend fun run(unit: Unit) {
            value.value!!.action.perform()
        }
    }

    suspend fun run() {
        // hold the latest navigation action so the click handler can read it.
        val shared = viewModel.navigationAction.stateIn(bindingScope)

        val toolbar1 = view.toolbar

        bind(f(ToolbarClicks(toolbar1, null)), bindingScope,
            ToolbarActionRunner(shared)::run )
    }
}
