package app.content

import app.browser.util.CustomTabsPackageResolver
import app.toolbar.ToolbarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes the given toolbar data, as a one-item list, to the toolbar title source on the main dispatcher.
 */
class ContentInitLoader(private val toolbarViewModel: ToolbarViewModel) {
    /**
     * Publish the toolbar data to the title source.
     */
    suspend operator fun invoke(toolbarData: ToolbarData) = withContext(Dispatchers.Main) {
        val packages = CustomTabsPackageResolver.singletonListOf(toolbarData)
        toolbarViewModel.titleSource.value = packages
    }
}
