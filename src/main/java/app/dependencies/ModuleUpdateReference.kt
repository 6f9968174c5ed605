package app.dependencies

import app.content.ContentPipelineController
import app.content.ContentRequest
import kotlin.jvm.internal.FunctionReferenceImpl

class ModuleUpdateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ContentRequest, Boolean) -> Any? {
    override fun invoke(contentRequest: ContentRequest, replace: Boolean): Any? {
        (receiver as ContentPipelineController).addContentRequestToPipelineAtCurrentIndex(contentRequest, replace)
        return Unit
    }
}
