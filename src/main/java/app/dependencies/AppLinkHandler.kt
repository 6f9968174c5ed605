package app.dependencies

import kotlinx.coroutines.flow.MutableStateFlow
import renvitro.RenviTro

/** The app links (VIEW intents) the app is opened with: the latest one, null before the first. */
class AppLinkHandler {
    @JvmField
    val appLinks: MutableStateFlow<RenviTro?> = MutableStateFlow(null)
}
