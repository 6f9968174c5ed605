package app.dependencies

import app.activity.TokenState
import kotlinx.coroutines.flow.FlowCollector

class LoginActivityResultCollector<T>(private val collector: FlowCollector<TokenState>) : FlowCollector<TokenState> {
    override suspend fun emit(value: TokenState) {
        // Only results whose extras carry the "LoginActivity" key are passed on
        if (value.requestCode == 30 && value.resultCode == 0) {
            val data = value.data
            if (data?.extras?.containsKey("LoginActivity") == true) {
                collector.emit(value)
            }
        }
    }
}
