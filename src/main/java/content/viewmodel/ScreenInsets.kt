@file:JvmName("ScreenInsets")

package content.viewmodel

import android.view.ViewGroup
import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui.insets.SystemBarInsetsCollector

/** The system bar insets the view receives, while the flow is collected. */
fun systemBarInsets(view: ViewGroup): Flow<Insets> = callbackFlow { SystemBarInsetsCollector(view).collect(this) }
