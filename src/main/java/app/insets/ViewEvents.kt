package app.insets

import android.view.ViewGroup
import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui.insets.SystemBarInsetsCollector

/** Flows of a view's events. */
object ViewEvents {
    /** The system bar insets the view is given, each time they are applied to it. */
    @JvmStatic
    fun insets(view: ViewGroup): Flow<Insets> = callbackFlow { SystemBarInsetsCollector(view).collect(this) }
}
