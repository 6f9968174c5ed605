package app.network

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.Response

/** Runs the request through the shared client (RequestRunner.execute) and returns its response. */
suspend fun RequestRunner.execute(requestParams: HttpRequestParams): Response =
    suspendCoroutineUninterceptedOrReturn { continuation -> RequestRunner.execute(requestParams, continuation) }
