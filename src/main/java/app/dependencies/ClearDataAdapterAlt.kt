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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val analyticsFlow = (receiver as EntryPointDependenciesImpl).getAnalytics().analyticsFlow
        val defaultScreen = ScreenTypeViewModel(AuthScreenType.LoginType)
        analyticsFlow.value = defaultScreen
    }
}
