package content.viewmodel

import app.navigation.OptionalValue

internal class EvaluateJavaScriptJob(
    private val webViewModel: WebViewViewModel,
    private val script: String
) {
    suspend fun run() {
        webViewModel.updateEvents.emit(OptionalValue(script))
    }
}
