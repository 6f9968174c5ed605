package app.urlscheme

import android.app.Activity
import android.content.Intent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import welbemex.kurogo.activity.SettingsActivity

/** The `kgonative://viewinsettings` action: opens the settings screen from the activity on screen. */
class ViewInSettingsCoroutine(
    private val handler: ServerSettingsUrlSchemeHandler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            handler.launchSettings.invoke(continuation)
        } as Activity
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}
