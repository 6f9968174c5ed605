package app.modal

import app.content.ContentPipelineController
import app.content.ContentRequest
import app.dependencies.EntryPointDependenciesImpl
import app.network.HttpRequestParams
import renvitro.MutableUrlConfig
import renvitro.RenviTro

/**
 * Opens a link chosen in the user menu: the link becomes a content request for the active tab, whose
 * handler chain decides where it shows (a modal, the browser, another tab, ...).
 */
class ModalActionHandler(private val dependencies: EntryPointDependenciesImpl) : (MutableUrlConfig) -> Unit {
    override fun invoke(config: MutableUrlConfig) {
        val renviTro = config as? RenviTro ?: return
        val url = renviTro.url?.toString() ?: return
        val request = ContentRequest(renviTro, HttpRequestParams(url, "GET", null, false, null))
        ContentPipelineController.addContentRequest(dependencies.contentPipeline, request)
    }
}
