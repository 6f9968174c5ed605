package app.dependencies

import app.content.ContentEvent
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
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (ContentEvent) -> Any? {
    override fun invoke(contentEvent: ContentEvent): Any? {
        (receiver as DownloadCoordinator).startDownload(contentEvent)
        return Unit
    }
}
