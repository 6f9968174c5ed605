/*
 * A callable reference bound to an EntryPointDependenciesImpl receiver. On every invoke it puts a
 * new ScreenTypeViewModel wrapping LoginType into the screen view model's selection.
 */
package app.dependencies

import content.viewmodel.AuthScreenType
import content.viewmodel.ScreenTypeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearDataAdapterAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // The receiver must be a non-null EntryPointDependenciesImpl, or this cast throws.
        val analyticsFlow = (receiver as EntryPointDependenciesImpl).getScreenViewModel().selection
        val defaultScreen = ScreenTypeViewModel(AuthScreenType.LoginType.INSTANCE)
        analyticsFlow.value = defaultScreen
        // The result is always Unit, as the () -> Any? type requires.
        return Unit
    }
}
