package app.snackbar2

import com.google.android.material.snackbar.Snackbar

/**
 * A message on screen, shown as [snackbar]; [dismiss] takes it away.
 */
class MessageHandle(val snackbar: Snackbar) {

    val isShown: Boolean
        get() = snackbar.isShownOrQueued

    fun dismiss() {
        snackbar.dismiss()
    }
}
