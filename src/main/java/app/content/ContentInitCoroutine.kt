/*
 * Collects the app configuration flow into a ContentInitCollector built with the toolbar model.
 */
package app.content

import app.toolbar.ToolbarViewModel

internal suspend fun ContentActionHandler.ContentInitCoroutine(
    viewModel: ToolbarViewModel,
) {
    apiSequencer.appConfig.collect(ContentInitCollector(this, viewModel))
}
