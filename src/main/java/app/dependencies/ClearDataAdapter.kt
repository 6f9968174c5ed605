package app.dependencies

import content.viewmodel.AuthScreenType
import content.viewmodel.ScreenTypeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearDataAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val analyticsFlow = (receiver as EntryPointDependenciesImpl).getAnalytics().analyticsFlow
        val defaultScreen = ScreenTypeViewModel(AuthScreenType.LoginType.LOGIN)
        analyticsFlow.value = defaultScreen
        return Unit
    }
}
