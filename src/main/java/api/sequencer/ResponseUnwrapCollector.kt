package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class ResponseUnwrapCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val typed = value as ApiResult<MessagingRegistrationResponse>
        // Only successful fetches pass through; anything else becomes null.
        upstream.emit((typed as? ApiResult.FetchSuccess) as T)
    }
}
