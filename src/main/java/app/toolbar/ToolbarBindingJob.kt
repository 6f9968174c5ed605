package app.toolbar

import kotlinx.coroutines.CoroutineScope
import R4.ToolbarClicks
import R4.bind
import app.databinding.ToolbarBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class ToolbarBindingJob(val viewModel: ToolbarViewModel, val bindingScope: CoroutineScope,
                        val view: ToolbarBinding) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    private class ToolbarActionRunner(private val value: StateFlow<NavigationAction?>) {
        suspend fun run(unit: Unit) {
            value.value!!.action.invoke()
        }
    }

    suspend fun run() {
        // hold the latest navigation action so the click handler can read it.
        val shared = viewModel.navigationAction.stateIn(bindingScope)

        val toolbar1 = view.toolbar

        bind(callbackFlow(ToolbarClicks(toolbar1, null)), bindingScope,
            ToolbarActionRunner(shared)::run )
    }
}
