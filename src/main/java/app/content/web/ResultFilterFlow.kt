package app.content.web

import app.activity.TokenState
import app.content.ApiFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the results whose request code matches the one given.
class ResultFilterFlow(
    private val flow: ApiFlowSource,
    private val requestCode: Int
) : Flow<TokenState> {

    override suspend fun collect(collector: FlowCollector<TokenState>) {
        flow.collect { v ->
            if ((v as TokenState).requestCode == requestCode) collector.emit(v)
        }
    }
}
