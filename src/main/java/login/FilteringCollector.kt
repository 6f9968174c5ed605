package login

import kotlinx.coroutines.flow.FlowCollector
import app.activity.TokenState

private class FilteringCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val tokenState = value as TokenState
        // 30 is the request code the tab login activity is started with
        if (tokenState.requestCode == 30 && tokenState.resultCode == 0) {
            collector.emit(value)
        }
    }
}
