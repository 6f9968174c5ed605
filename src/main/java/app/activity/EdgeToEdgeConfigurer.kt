package app.activity

import content.viewmodel.ScreenViewModel
import content.viewmodel.ScreenTypeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.kurogo.activity.ModuleActivity
import androidx.core.view.WindowInsetsControllerCompat

class EdgeToEdgeConfigurer(
    private val state: ScreenViewModel,
    private val activity: ModuleActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state
            .screenType
            .filterIsInstance<ScreenTypeViewModel>()
            .collect {
                val window = activity.window
                // Makes sure the decor view is installed before the controller is created.
                activity.window.decorView
                // The compat controller picks its implementation for the running API level.
                val controller = WindowInsetsControllerCompat(window, window.decorView)

                controller.isAppearanceLightStatusBars = false
            }
    }
}
