package app.dependencies

import communicate.CommunicateApi
import communicate.CommunicateRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.OkHttpClient

class SerializedResultReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (CommunicateRequest) -> Any? {
    override suspend fun invoke(request: CommunicateRequest): Any? {
        return CommunicateApi.communicateGetRequest(receiver as OkHttpClient, request)
    }
}
