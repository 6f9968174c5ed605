package app.activity

import content.viewmodel.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import welbemex.kurogo.activity.ModuleActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.browser.util.CustomTabsPackageResolver

class EdgeToEdgeObserver(
    private val state: ScreenViewModel,
    private val activity: ModuleActivity
) {
    suspend fun invoke(scope: CoroutineScope) =
        state.toolbar
            .flatMapLatest { toolbar ->
                toolbar?.toolbarState ?: emptyFlow()
            }
            .map { CustomTabsPackageResolver.isDarkTheme(it) }
            .collectLatest {
                val window = activity.window
                // Makes sure the decor view is installed before the controller is created.
                activity.window.decorView
                // The compat controller picks its implementation for the running API level.
                WindowInsetsControllerCompat(window, window.decorView)
                    .isAppearanceLightStatusBars = it
            }
}
