package app.snackbar2

import android.app.Activity as Activity2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows [config] on the activity [host] gave (run on the main thread by
 * [SnackbarManager.showAndAwait]). A reusable message already on screen in the same activity is
 * not shown twice. While a message is on screen its Config stays in
 * [SnackbarManager.pendingMessages] and its handle in [SnackbarManager.handles]. Returns the
 * message's handle, or null when there is no activity to show it on.
 */
class ShowBlock(
    private val config: SnackbarManager.Config,
    private val manager: SnackbarManager,
    private val host: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): MessageHandle? {
        val activity = host as? Activity2 ?: return null

        if (config.isReusable) {
            val shown = manager.handles[config] as? SnackbarManager.MessageHandleWithActivity
            if ((shown != null) && (shown.activity.get() === activity) && shown.messageHandle.isShown) {
                return shown.messageHandle
            }
        }

        val snackbar = manager.createSnackbar(activity, config)
        val handle = MessageHandle(snackbar)
        manager.handles[config] = SnackbarManager.MessageHandleWithActivity(handle, WeakReference(activity))
        manager.pendingMessages.update { it + config }

        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                val current = manager.handles[config] as? SnackbarManager.MessageHandleWithActivity
                if (current?.messageHandle === handle) {
                    manager.handles.remove(config)
                    manager.pendingMessages.update { it - config }
                }
            }
        })
        snackbar.show()
        return handle
    }
}
