/*
 * Handles each configuration value by ending the loading state, then either setting screen type 0
 * when the value is null or wiring the handler's view models into the screen model. With a
 * non-null configuration it then queues content, launching the start-page load in the handler's
 * coroutine scope when the start page is enabled and not suppressed.
 */
package app.content

import api.sequencer.AppConfig
import app.toolbar.ToolbarViewModel
import content.viewmodel.ScreenTypeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ContentInitCollector(
    private val handler: ContentActionHandler,
    private val viewModel: ToolbarViewModel,
) : FlowCollector<AppConfig?> {
    override suspend fun emit(value: AppConfig?) {
        handler.loadingState.value = false
        if (value == null) {
            handler.screenViewModel.screenType.value = ScreenTypeViewModel(0)
        } else {
            with(handler.screenViewModel) {
                tabbedContent.value = handler.tabbedContentViewModel
                toolbar.value = viewModel
                overlayScreen.value = handler.bottomNavigationViewModel
                navigationScreen.value = handler.navigationMenuViewModel
                screenType.value = null
            }

            // A null enabled or suppressed flag, or a missing start page, falls to the else
            // branch.
            if (value.startPage?.enabled == true && value.startPage?.suppressed == false) {
                handler.coroutineScope.launch {
                    handler.ContentDataCoroutine(value)
                }
            } else {
                handler.addContentRequestFromItem(value)
            }
        }
    }
}
