package app.dependencies

import token.TokenProvider
import kotlin.jvm.internal.FunctionReferenceImpl

class StatusCheckReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (receiver as TokenProvider).getToken()
    }
}
