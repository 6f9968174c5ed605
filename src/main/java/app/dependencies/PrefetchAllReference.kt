package app.dependencies

import kotlin.jvm.internal.FunctionReferenceImpl

class PrefetchAllReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as EntryPointDependenciesImpl).requireInternetConnectionWithMessage()
    }
}
