/*
 * Connects the toolbar's navigation button to the view model. Taps arrive through a callback flow,
 * and each tap runs the action held in a StateFlow copy of the view model's navigationAction. The
 * suspending stateIn waits for the first upstream value, so click handling starts only after an
 * action has been produced.
 */
package app.toolbar

import kotlinx.coroutines.CoroutineScope
import app.databinding.ToolbarBinding
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.StateFlow
import viewbinding.ViewBindingHelper
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class ToolbarBindingJob(val viewModel: ToolbarViewModel, val bindingScope: CoroutineScope,
                        val view: ToolbarBinding) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegates to run so this object can be passed as a suspend lambda; the scope argument is
     * ignored in favour of bindingScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    private class ToolbarActionRunner(private val value: StateFlow<NavigationAction?>) {
        suspend fun run(unit: Unit) {
            // Reads the action current at the moment of the tap, not the one present when wiring
            // began.
            value.value!!.action.invoke()
        }
    }

    suspend fun run() {
        // hold the latest navigation action so the click handler can read it.
        val shared = viewModel.navigationAction.stateIn(bindingScope)

        val toolbar1 = view.toolbar

        // one Unit per tap on the navigation button
        val navigationClicks = callbackFlow {
            toolbar1.setNavigationOnClickListener { trySend(Unit) }
            // Clearing the listener when the flow closes stops later taps from sending into a
            // closed channel.
            awaitClose { toolbar1.setNavigationOnClickListener(null) }
        }
        ViewBindingHelper.launchOnLifecycle(navigationClicks, bindingScope, ToolbarActionRunner(shared)::run)
    }
}
