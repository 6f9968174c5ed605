package app.content

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import network.NetworkStatus

class IsConnectedCoroutine(val viewModel: ConnectivityMessageViewModel) {
    suspend fun LiveDataScope<Boolean>.run() {
        val networkStatus: Flow<NetworkStatus> = viewModel.networkStatus
        networkStatus.takeWhile(AwaitFirstConnectionLambda(2, null)).collect()
        emitSource(networkStatus.map { it !is NetworkStatus.Disconnected }.asLiveData())
    }
}
