package app.content.web

import android.content.Intent
import app.activity.TokenState
import app.bridge.ActivityResultHandler
import app.bridge.JavaScriptBridge
import app.bridge.JavaScriptPayload
import app.content.ApiFlowSource
import app.dependencies.ServiceCallReference
import app.launcher.ActivityLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class FenriVo(
    override val coroutineScope: CoroutineScope,
    private val activityResult: MutableSharedFlow<TokenState>,
    private val onNewJavaScriptCallbackPayload: (JavaScriptPayload) -> Unit,
    private val resultProvider: ServiceCallReference
) : JavaScriptBridge {

    override fun startActivityForHandler(intent: Intent, handler: ActivityResultHandler, requestCode: Int) {
        coroutineScope.launch {
            val activity = resultProvider()
            ActivityLauncher.start(activity, intent, requestCode)
            // Wait for the first result that carries this request code.
            val result = ResultFilterFlow(ApiFlowSource(activityResult, 2), requestCode).first()
            handler.onResult(result.data, result.resultCode)
        }
    }

    override fun handleJavaScriptPayload(payload: JavaScriptPayload) {
        onNewJavaScriptCallbackPayload(payload)
    }
}
