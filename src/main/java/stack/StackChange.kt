package stack

import app.content.ContentRequest

/** One change of a content stack: what happened, the request now on top, what left, and the new stack. */
data class StackChange(
    val kind: Kind,
    val request: ContentRequest?,
    val removed: List<ContentRequest>,
    val stack: List<ContentRequest>,
) {
    enum class Kind { POP, PUSH_OR_REPLACE }

    fun withRemoved(removed: List<ContentRequest>) = copy(removed = removed)
}
