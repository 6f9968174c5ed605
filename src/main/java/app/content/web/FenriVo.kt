/*
 * Starts activities for a web bridge and routes their results back to it. Each request runs in its
 * own coroutine in the given scope: it gets an Activity from resultProvider, launches the intent,
 * waits for the first TokenState carrying the same request code, and hands it to the caller's
 * handler. JavaScript callback payloads go straight to the supplied lambda.
 */
package app.content.web

import android.app.Activity
import android.content.Intent
import app.activity.TokenState
import app.content.ApiFlowSource
import app.dependencies.QueryForwarder
import app.fenrivo.BaseWebBridgeHandler
import app.fenrivo.JavaScriptCallbackHandler
import app.fenrivo.JavaScriptCallbackPayload
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import launcher.ActivityLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class FenriVo(
    private val coroutineScope: CoroutineScope,
    private val activityResult: Flow<TokenState>,
    private val onNewJavaScriptCallbackPayload: (JavaScriptCallbackPayload) -> Unit,
    private val resultProvider: QueryForwarder
) : JavaScriptCallbackHandler {

    override fun getScope(): CoroutineScope = coroutineScope

    override fun startActivityForResult(intent: Intent, handler: BaseWebBridgeHandler, requestCode: Int) {
        coroutineScope.launch {
            // The continuation goes to resultProvider, and the value it yields is cast to
            // Activity, so any other value throws inside this coroutine.
            val activity = suspendCoroutineUninterceptedOrReturn<Any?> { resultProvider.invoke(it) } as Activity
            ActivityLauncher.startForResult(activity, intent, requestCode)
            // Wait for the first result that carries this request code.
            val result = ResultFilterFlow(ApiFlowSource(activityResult, 2), requestCode).first()
            // The handler receives the result's data first, then its result code.
            handler.onActivityResult(result.data, result.resultCode)
        }
    }

    override fun sendCallback(payload: JavaScriptCallbackPayload) {
        onNewJavaScriptCallbackPayload(payload)
    }
}
