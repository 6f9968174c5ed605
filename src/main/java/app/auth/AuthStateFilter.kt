package app.auth

import api.sequencer.AuthenticationInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out authentication states that are marked invalid.
 */
class AuthStateFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isInvalid = (value as AuthenticationInfo).isInvalid
        if (!isInvalid) {
            upstream.emit(value)
        }
    }
}
