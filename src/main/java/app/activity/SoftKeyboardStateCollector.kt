/*
 * Sends to the producer whether the IME is visible on the view's window. Missing root insets, as
 * for a detached view, count as hidden. The send suspends while the channel buffer is full.
 */
package app.activity

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class SoftKeyboardStateCollector(
    private val producer: ProducerScope<Boolean>,
    private val view: View,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val root = ViewCompat.getRootWindowInsets(view)
        val v = root?.isVisible(WindowInsetsCompat.Type.ime()) == true
        producer.send(v)
    }

}
