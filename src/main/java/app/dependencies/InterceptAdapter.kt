/*
 * A suspending zero-argument reference bound to an ActivityLifecycleMonitor that returns the
 * monitor's getActivity result.
 */
package app.dependencies

import app.activity.ActivityLifecycleMonitor
import kotlin.jvm.internal.FunctionReferenceImpl

class InterceptAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The receiver must be a non-null ActivityLifecycleMonitor, or this cast throws.
        return (receiver as ActivityLifecycleMonitor).getActivity()
    }
}
