package app.activity

import content.viewmodel.ScreenViewModel
import content.viewmodel.ServicesScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.kurogo.activity.ModuleActivity
import android.os.Build
import P.h0_2
import P.i0_2
import P.k0_2
import P.l0_2

class EdgeToEdgeConfigurer(
    private val state: ScreenViewModel,
    private val activity: ModuleActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state
            .screenTypes
            .filterIsInstance<ServicesScreenType>()
            .collect {
                val window = activity.window
                // Makes sure the decor view is installed before the controller is created.
                activity.window.decorView
                // Picks the window insets controller implementation for the running API level.
                val sdk = Build.VERSION.SDK_INT
                val controller =
                    if (sdk >= 35) l0_2(window)
                    else if (sdk >= 30) k0_2(window)
                    else if (sdk >= 26) i0_2(window)
                    else h0_2(window)

                controller.f(false)
            }
    }
}
