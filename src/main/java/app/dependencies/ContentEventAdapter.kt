/*
 * Adapts DownloadCoordinator.startDownload into a (ContentRequest) -> Any? function bound to a
 * coordinator receiver, so each request passed in starts a download.
 */
package app.dependencies

import app.content.ContentRequest
import app.content.DownloadCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

class ContentEventAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (ContentRequest) -> Any? {
    override fun invoke(contentEvent: ContentRequest): Any? {
        (receiver as DownloadCoordinator).startDownload(contentEvent)
        // Any result of startDownload is dropped, and callers get Unit.
        return Unit
    }
}
