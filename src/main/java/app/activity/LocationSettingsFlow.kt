/*
 * Passes on, unchanged and in order, only the TokenState items whose requestCode equals the given
 * code.
 */
package app.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationSettingsFlow(
    val flow: Flow<TokenState>,
    val resultCode: Int
): Flow<TokenState> {

    override suspend fun collect(collector: FlowCollector<TokenState>) {
        flow.collect {
            if (it.requestCode == resultCode) {
                collector.emit(it)
            }
        }
    }

}
