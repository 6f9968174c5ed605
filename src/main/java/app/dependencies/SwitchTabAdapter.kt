/*
 * A reference bound to an EntryPointDependenciesImpl. Given an optional tab index and a content
 * request, it launches a SwitchTabJob in the owner's coroutineScope.
 */
package app.dependencies

import app.content.ContentRequest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchTabAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Int?, ContentRequest) -> Any? {
    override fun invoke(tabIndex: Int?, contentRequest: ContentRequest): Any? {
        val dependencies = receiver as EntryPointDependenciesImpl
        // The launched job is not awaited, so the switch may still be running when invoke returns
        // Unit.
        dependencies.coroutineScope.launch(
            block = SwitchTabJob(tabIndex, dependencies, contentRequest)
        )
        return Unit
    }
}
