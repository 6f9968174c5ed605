/*
 * Builds a content stack by passing both arguments straight to the outer object's
 * createContentStack and returning its result.
 */
package app.dependencies

import stack.ContentStack

class LoginStateHandler(private val outer: EntryPointDependenciesImpl) : (Boolean, String) -> ContentStack {
    override operator fun invoke(booleanValue: Boolean, s: String): ContentStack {
        return outer.createContentStack(booleanValue, s)
    }
}
