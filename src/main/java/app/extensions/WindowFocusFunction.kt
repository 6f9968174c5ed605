/*
 * Forwards a view's window focus changes into a producer scope by registering a
 * WindowFocusForwarder on the view's tree observer.
 */
package app.extensions

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class WindowFocusFunction(private val view: View) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val listener = WindowFocusForwarder(scope)
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        // This suspends until the producer closes or is cancelled, and then it unregisters the
        // listener.
        scope.awaitClose {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        }
    }
}
