/*
 * A suspending (ContentRequest) -> Any? reference that hands each request to the bound
 * EntryPointDependenciesImpl's emitContentState.
 */
package app.dependencies

import app.content.ContentRequest
import kotlin.jvm.internal.FunctionReferenceImpl

class RequestHandlerAdapterAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (ContentRequest) -> Any? {
    override suspend fun invoke(contentEvent: ContentRequest): Any? {
        (receiver as EntryPointDependenciesImpl).emitContentState(contentEvent)
        // The caller always receives Unit, unless the cast or emitContentState throws.
        return Unit
    }
}
