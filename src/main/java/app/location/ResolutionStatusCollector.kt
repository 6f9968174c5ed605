/*
 * Turns each TokenState into a Boolean, true only when its result code is RESULT_OK, and emits it
 * upstream.
 */
package app.location

import android.app.Activity.RESULT_OK
import app.activity.TokenState
import kotlinx.coroutines.flow.FlowCollector

class ResolutionStatusCollector(private val upstream: FlowCollector<Boolean>) : FlowCollector<TokenState> {
    override suspend fun emit(value: TokenState) {
        upstream.emit(value.resultCode == RESULT_OK)
    }
}
