/*
 * Turns each menu response into a badge flag and passes it downstream.
 */
package app.dependencies

import api.sequencer.UserMenuApiResponse
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<UserMenuApiResponse?> {
    override suspend fun emit(value: UserMenuApiResponse?) {
        // A null response, or any flag value other than false, emits true.
        downstream.emit(value?.showUnreadMessageCountBadges != false)
    }
}
