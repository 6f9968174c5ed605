package app.dependencies

import app.content.ContentEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class RequestHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (ContentEvent) -> Unit {
    override suspend fun invoke(contentEvent: ContentEvent) {
        (receiver as EntryPointDependenciesImpl).emitContentState(contentEvent)
    }
}
