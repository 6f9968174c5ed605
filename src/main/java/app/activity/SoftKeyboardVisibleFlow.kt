/*
 * Each collection of value adds a new global layout listener to the view's tree observer.
 * awaitClose removes that listener when the collector stops.
 */
package app.activity

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal class SoftKeyboardVisibleFlow(val view: View) {

    val value = callbackFlow<Boolean> {
        val listener = LayoutListener(this, view)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitClose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}
