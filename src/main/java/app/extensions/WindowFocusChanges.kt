package app.extensions

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the view's window has focus, each time that changes. */
fun View.windowFocusChanges(): Flow<Boolean> = callbackFlow { WindowFocusFunction(this@windowFocusChanges)(this) }
