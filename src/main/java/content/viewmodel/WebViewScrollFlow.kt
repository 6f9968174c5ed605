package content.viewmodel

import android.webkit.WebView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A new vertical scroll position of a web page. */
class ProgressUpdate(@JvmField val progress: Int)

/** The scroll positions of [webView] while the flow is collected. */
fun webViewScrollUpdates(webView: WebView): Flow<ProgressUpdate> = callbackFlow {
    webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> trySend(ProgressUpdate(scrollY)) }
    awaitClose { webView.setOnScrollChangeListener(null) }
}
