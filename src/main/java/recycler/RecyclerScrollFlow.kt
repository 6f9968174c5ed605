package recycler

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Body of a callback flow that sends whether the window showing [view] has focus, each time
 * that changes, until the flow is closed.
 */
class RecyclerScrollFlow(private val view: View) : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            scope.trySend(hasFocus)
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        scope.awaitClose {
            val observer = view.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnWindowFocusChangeListener(listener)
            }
        }
    }
}
