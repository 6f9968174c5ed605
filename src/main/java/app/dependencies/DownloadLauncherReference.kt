package app.dependencies

import content.ExternalUrlOpener
import kotlin.jvm.internal.FunctionReferenceImpl

class DownloadLauncherReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(url: String): Any? {
        (receiver as ExternalUrlOpener).open(url)
        return Unit
    }
}
