package login

import app.activity.ActivityLifecycleMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty0
import renvitro.RenviTro

/**
 * What the external login needs before its tab opens: the login screen to put up first, the wait
 * for the graph's plugin state, the activity to open the tab from and the page the login returns to.
 * The graph builds it (LogoutFactory kind 2); [ExternalLoginShowContentCoroutine] runs it.
 */
class ExternalLoginContentPresenter(
    val coroutineScope: CoroutineScope,
    val lifecycleMonitor: ActivityLifecycleMonitor,
    referrer: KProperty0<*>,
    val loginState: StateFlow<*>,
    val events: MutableSharedFlow<*>,
    val loginSuspend: suspend () -> Unit,
    val showSplash: () -> Any?,
) {
    /** The page the login returns to, read when the tab opens. */
    @Suppress("UNCHECKED_CAST")
    val currentConfig: KProperty0<RenviTro?> = referrer as KProperty0<RenviTro?>
}
