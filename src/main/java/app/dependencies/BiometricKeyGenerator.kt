package app.dependencies

import app.biometric.BiometricKeyManager
import kotlin.jvm.internal.FunctionReferenceImpl

class BiometricKeyGenerator(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return (receiver as BiometricKeyManager).generateNewKey()
    }
}
