/*
 * Wraps a script as a suspendable launch block; invoking it or calling run emits the script,
 * wrapped in an optional value, on the view model's update events.
 */
package content.viewmodel

import app.navigation.OptionalValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EvaluateJavaScriptJob(
    private val webViewModel: WebViewViewModel,
    private val script: String
) : suspend (CoroutineScope) -> Unit {
    /** The Java form, as a launch block. */
    constructor(webViewModel: WebViewViewModel, script: String, continuation: Continuation<*>?) : this(webViewModel, script)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        webViewModel.updateEvents.emit(OptionalValue(script))
    }
}
