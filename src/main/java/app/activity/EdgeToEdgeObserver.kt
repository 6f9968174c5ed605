package app.activity

import content.viewmodel.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import welbemex.kurogo.activity.ModuleActivity
import android.os.Build
import app.appearance.usesDarkIcons
import P.h0_2
import P.i0_2
import P.k0_2
import P.l0_2

class EdgeToEdgeObserver(
    private val state: ScreenViewModel,
    private val activity: ModuleActivity
) {
    suspend fun invoke(scope: CoroutineScope) =
        state.toolbar
            .flatMapLatest { toolbar ->
                toolbar?.toolbarState ?: emptyFlow()
            }
            .map { it.usesDarkIcons() }
            .collectLatest {
                val window = activity.window
                // Makes sure the decor view is installed before the controller is created.
                activity.window.decorView
                // Picks the window insets controller implementation for the running API level.
                val sdk = Build.VERSION.SDK_INT
                (
                    if (sdk >= 35) l0_2(window)
                    else if (sdk >= 30) k0_2(window)
                    else if (sdk >= 26) i0_2(window)
                    else h0_2(window)
                )
                    .f(it)
            }
}
