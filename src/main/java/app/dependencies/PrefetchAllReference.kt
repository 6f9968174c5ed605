package app.dependencies

import kotlin.jvm.internal.FunctionReferenceImpl

class PrefetchAllReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (receiver as EntryPointDependenciesImpl).requireInternetConnectionWithMessage()
        return Unit
    }
}
