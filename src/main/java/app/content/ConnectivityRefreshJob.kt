package app.content

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the connectivity banner is tapped while the device is online again: asks for the content
 * to be refreshed through the view model's event stream.
 */
class ConnectivityRefreshJob(private val viewModel: ConnectivityMessageViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java form, as a launch block. */
    constructor(viewModel: ConnectivityMessageViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(Unit)
    }
}
