/*
 * Turns a view's window-inset callbacks into a channel of system-bar insets. Each callback
 * launches a coroutine that sends the values, and the listener is cleared when the channel closes.
 */
package ui.insets

import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class SystemBarInsetsCollector(
    private val view: ViewGroup
) {
    suspend fun collect(channelScope: ProducerScope<Insets>) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            channelScope.launch(
                block = InsetsCollectorBlock(
                    channelScope,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                )
            )
            // Returns the insets unchanged so this listener does not consume them.
            insets
        }

        // Keeps `collect` suspended until the channel closes or is cancelled.
        channelScope.awaitClose {
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
    }
}
