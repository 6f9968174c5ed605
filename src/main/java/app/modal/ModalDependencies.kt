package app.modal

import api.sequencer.SiteConfigResponse
import app.content.ContentRouter
import app.content.error.ContentErrorHandler
import content.pipeline.ContentPipelineBase
import stack.ContentRequestViewModelLookup
import kotlinx.coroutines.flow.Flow

/**
 * What a shown modal needs: its content pipeline, the site config for its toolbar, the router that loads the
 * requests of its stack (with their view-model scopes and error handling), whether it covers the screen when
 * it loses focus, and the presenter's callbacks for attach and dismiss.
 */
class ModalDependencies(
    @JvmField val component: ContentPipelineBase,
    @JvmField val siteConfigFlow: Flow<SiteConfigResponse?>,
    @JvmField val router: ContentRouter,
    @JvmField val viewModelLookup: ContentRequestViewModelLookup,
    @JvmField val errorHandler: ContentErrorHandler,
    private val coversOnFocusLoss: Boolean,
    private val attached: () -> Unit,
    private val dismissed: () -> Unit,
) {
    fun showsOverlay(): Boolean = coversOnFocusLoss

    fun onAttached() = attached()

    fun onDismissed() = dismissed()
}
