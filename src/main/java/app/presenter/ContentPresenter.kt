package app.presenter

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.content.BaseContentRequest
import app.content.ContentRequest
import app.content.ContentRouter
import app.content.error.ContentErrorHandler
import app.modal.ContentDialogFragment
import app.modal.ModalDependencies
import api.sequencer.SiteConfigResponse
import content.pipeline.ContentRequestPipelineCreator
import content.pipeline.ScopedContentPipeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import stack.ContentRequestViewModelLookup
import java.util.UUID

/**
 * Shows content in a modal dialog over the main screen. The first request opens the dialog with a new
 * modal pipeline whose root is that request's URL; while the dialog is up, further requests go into its
 * pipeline. [modalState] tells when a modal is shown (true) or gone (false).
 */
class ContentPresenter(
    private val coroutineScope: CoroutineScope,
    private val pushService: PushService,
    private val siteConfigState: StateFlow<SiteConfigResponse?>,
    private val errorHandler: ContentErrorHandler,
    private val activityGetter: suspend () -> Activity?,
    private val pipelineCreator: ContentRequestPipelineCreator,
    private val router: ContentRouter,
    private val viewModelLookup: ContentRequestViewModelLookup,
    private val isReady: () -> Any?,
) {
    /** The pipeline of the shown modal, null when none is shown. */
    @JvmField
    var current: ScopedContentPipeline? = null

    /** The dialog that shows [current]. */
    @JvmField
    var activeDialog: DialogFragment? = null

    @JvmField
    val modalState: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Opens [request] in the modal: a new modal when none is shown, else on top of the shown one. */
    fun show(request: BaseContentRequest) {
        coroutineScope.launch(Dispatchers.Main) {
            val shown = current
            if (shown != null) {
                // A handler of the chain sent the request here: it goes on top of the modal's stack, not
                // through the chain again (whose internal-browser handler would send it back here).
                shown.pipeline.stack.tryEmit(request)
                return@launch
            }
            if (isReady() != true) return@launch
            val activity = activityGetter() as? FragmentActivity ?: return@launch
            val pipeline = pipelineCreator.createPipeline(UUID.randomUUID().toString(), request.content, true)
            current = pipeline
            val registryId = UUID.randomUUID().toString()
            pushService.modalDependencies[registryId] = ModalDependencies(
                pipeline, siteConfigState, router, viewModelLookup, errorHandler, false,
                { modalState.tryEmit(true) },
                { onDismissed(pipeline) },
            )
            val dialog = ContentDialogFragment()
            dialog.arguments = Bundle().apply { putString("modalDependenciesRegistryId", registryId) }
            activeDialog = dialog
            dialog.show(activity.supportFragmentManager, "content_dialog")
        }
    }

    /** Adds [request] to the shown modal's pipeline; nothing happens when no modal is shown. */
    fun requestContent(request: ContentRequest) {
        current?.pipeline?.handle(request)
    }

    /** Closes the shown modal, if any. */
    fun dismiss() {
        val dialog = activeDialog
        activeDialog = null
        dialog?.dismissAllowingStateLoss()
    }

    private fun onDismissed(pipeline: ScopedContentPipeline) {
        if (current === pipeline) {
            current = null
            activeDialog = null
        }
        modalState.tryEmit(false)
    }
}
