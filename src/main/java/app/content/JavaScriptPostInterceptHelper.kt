package app.content

/** The request state a stack's form-POST interception writes into, handed along with the stack's handler chain. */
class JavaScriptPostInterceptHelper(@JvmField val contentRequestState: ContentRequestState)
