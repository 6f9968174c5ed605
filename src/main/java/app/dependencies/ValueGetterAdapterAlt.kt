/*
 * A property reference whose get() returns the current mapOverlay of its
 * EntryPointDependenciesImpl receiver each time.
 */
package app.dependencies

import kotlin.jvm.internal.PropertyReference0Impl

class ValueGetterAdapterAlt(
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as EntryPointDependenciesImpl).mapOverlay
    }
}
