package app.content

import app.toolbar.ToolbarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the packages for the given toolbar data on the main dispatcher and
 * publishes them to the toolbar title source.
 */
class ContentInitLoader(private val toolbarViewModel: ToolbarViewModel) {
    /**
     * Resolve supported packages from toolbar data and publish them to the title source.
     */
    suspend operator fun invoke(toolbarData: ToolbarData) = withContext(Dispatchers.Main) {
        val packages = CustomTabsPackageResolver.resolvePackages(toolbarData)
        toolbarViewModel.titleSource.value = packages
    }
}
