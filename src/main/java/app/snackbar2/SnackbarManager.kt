/*
 * Builds Material snackbars from a Config and shows them on the main thread. createSnackbar
 * attaches the bar to the activity's content view, maps the Duration to a Snackbar length, and can
 * add an anchor, an animated progress view and an action button. showAndAwait first calls host,
 * then switches to Dispatchers.Main and passes config, this manager and that result to ShowBlock.
 * pendingMessages holds Configs in a state flow.
 */
package app.snackbar2

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import logging.Logger
import android.app.Activity as Activity2
import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class SnackbarManager(val host: suspend () -> Any?) {

    abstract class Duration
    data object Indefinite : Duration() {
        override fun toString(): String {
            return "Indefinite"
        }
    }

    data object Long : Duration() {
        override fun toString(): String {
            return "Long"
        }
    }

    data class Action(
        val message: String?,
        val execute: () -> Unit,
    )

    data class Config(
        val message: String? = null,
        val isProgress: Boolean = false,
        val length: Duration = Indefinite,
        val action: Action? = null,
        val isReusable: Boolean = false,
    )

    fun createSnackbar(
        c: Activity2,
        config: Config,
    ): Snackbar {
        val v = c.findViewById<View>(android.R.id.content)
        /**
         * A null message shows an empty text rather than failing.
         */
        val s: String = config.message ?: ""
        val duration = when (config.length) {
            // Any Duration subclass other than Indefinite or Long reaches the else branch and
            // throws.
            Indefinite -> BaseTransientBottomBar.LENGTH_INDEFINITE
            Long -> BaseTransientBottomBar.LENGTH_LONG
            else -> throw NoWhenBranchMatchedException()
        }
        val snackbar = Snackbar.make(v, s, duration)
        snackbar.view
            .apply {
                try {
                    // anchor view id; throws when the view is not found
                    snackbar.setAnchorView(2131296356)
                } catch (f: IllegalArgumentException) {
                    // The failure is only logged, so the snackbar is still returned, just without
                    // an anchor.
                    Logger.w(f, "Unable to show transient message")
                }
                // The progress view goes into the parent of the text view at index 0, so it sits
                // before the message. It is inflated with attachToRoot false, which is why addView
                // is called by hand.
                if (config.isProgress) {
                    (findViewById<View>(com.google.android.material.R.id.snackbar_text)
                        .parent as? ViewGroup)
                        ?.apply {
                            // progress indicator layout
                            val progressView = LayoutInflater.from(snackbar.context).inflate(
                                2131493025,
                                this,
                                false,
                            )
                            progressView.findViewById<ImageView>(R.id.snackbar_progress)?.drawable?.let { drawable ->
                                if (drawable is AnimationDrawable) {
                                    // Only an AnimationDrawable is started; any other drawable
                                    // stays still.
                                    drawable.start()
                                }
                            }
                            addView(progressView, 0)
                        }

                }
                config.action?.let { action ->
                    val actionName = action.message
                    val onClickListener = action.execute
                    // Clicking the action runs the Config's execute callback.
                    snackbar.setAction(actionName) { onClickListener() }
                }
            }
        return snackbar
    }

    /**
     * The LinkedHashSet keeps insertion order and merges equal Configs. Because Action holds a
     * lambda, two Configs are equal only if they share the same lambda instance.
     */
    val pendingMessages = MutableStateFlow<Set<Config>>(
        LinkedHashSet(),
    )

    data class MessageHandleWithActivity(
        val messageHandle: MessageHandle,
        val activity: WeakReference<Activity2?>,
    )

    val handles = mutableMapOf<Any, Any>()

    suspend fun showAndAwait(
        config: Config,
    ): Any? {
        val a = host()
        // Views may only be touched on the Android main thread, so ShowBlock runs under
        // Dispatchers.Main, and its result becomes the return value.
        return withContext(
            Dispatchers.Main,
        ) {
            ShowBlock(config, this@SnackbarManager, a)(this)
        }
    }
}
