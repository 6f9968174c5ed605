/*
 * Moves focus to a web view one second after its next layout pass. Each call switches to the main
 * dispatcher and registers a one-shot global layout listener. When layout fires, the listener
 * launches a coroutine in the given scope that waits, then focuses the view and sends an
 * accessibility-focused event. The Boolean argument is ignored, and each call adds another
 * listener, so repeated calls before layout queue repeated focus attempts.
 */
package content.viewmodel

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import databinding.WebViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewBindCoroutine2(
    private val webBinding: WebViewBinding,
    private val scope: CoroutineScope
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = bind(value)

    suspend fun bind(value: Boolean) {
        // Registration on the view tree observer is done on the main thread.
        withContext(Dispatchers.Main) {
            WebViewBindTask(webBinding, scope).run()
        }
    }

    class WebViewBindTask(
        private val webBinding: WebViewBinding,
        private val scope: CoroutineScope
    ) {
        fun run() {
            val webView = webBinding.webView
            webView.viewTreeObserver.addOnGlobalLayoutListener(WebViewLayoutListener(webView, scope))
        }

        class WebViewLayoutListener(
            private val view: View,
            private val scope: CoroutineScope
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This cast throws ClassCastException if the observed view is not a WebView.
                val webView = view as WebView
                scope.launch {
                    WebViewDelayedFocusCoroutine(webView).run()
                }
                // launch does not block, so the listener removes itself at once and fires only for
                // the first layout after registration.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        class WebViewDelayedFocusCoroutine(private val webView: WebView) {
            suspend fun run() {
                delay(1000L)
                // The main dispatcher is used for the focus calls whatever dispatcher the scope
                // runs on.
                withContext(Dispatchers.Main) {
                    WebViewFocusCoroutine(webView).run()
                }
            }

            class WebViewFocusCoroutine(private val webView: WebView) {
                suspend fun run() {
                    // On API 26 and above focus goes through WebViewUtilsKt.restoreFocus; older
                    // versions call requestFocus directly. Both paths then send the accessibility
                    // event.
                    if (Build.VERSION.SDK_INT >= 26) {
                        WebViewUtilsKt.restoreFocus(webView)
                    } else {
                        webView.requestFocus()
                    }
                    webView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }
    }
}
