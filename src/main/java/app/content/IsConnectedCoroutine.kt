/*
 * Builds a liveData block that suspends until AwaitFirstConnectionLambda ends the network-status
 * flow, then gives the LiveData a source that reports connectivity.
 */
package app.content

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import network.NetworkStatus
import kotlin.coroutines.Continuation

class IsConnectedCoroutine(val viewModel: ConnectivityMessageViewModel) : suspend (LiveDataScope<Boolean>) -> Unit {
    /** The Java form, as a liveData block. */
    constructor(viewModel: ConnectivityMessageViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: LiveDataScope<Boolean>) = scope.run()

    suspend fun LiveDataScope<Boolean>.run() {
        val networkStatus: Flow<NetworkStatus> = viewModel.networkStatus
        // takeWhile followed by a bare collect suspends here until the predicate returns false or
        // the flow completes. The collected values are discarded.
        networkStatus.takeWhile(AwaitFirstConnectionLambda(2, null) as suspend (NetworkStatus) -> Boolean).collect()
        // emitSource collects the flow again, and every status other than Disconnected maps to
        // true.
        emitSource(networkStatus.map { it !is NetworkStatus.Disconnected }.asLiveData())
    }
}
