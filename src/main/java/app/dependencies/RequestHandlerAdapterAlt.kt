package app.dependencies

import app.content.ContentEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class RequestHandlerAdapterAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (ContentEvent) -> Any? {
    override suspend fun invoke(contentEvent: ContentEvent): Any? {
        (receiver as EntryPointDependenciesImpl).emitContentState(contentEvent)
        return Unit
    }
}
