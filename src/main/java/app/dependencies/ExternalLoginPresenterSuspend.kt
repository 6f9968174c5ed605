package app.dependencies

import app.content.ApiFlowSource
import content.viewmodel.AuthScreenType
import content.viewmodel.ScreenTypeViewModel
import kotlinx.coroutines.flow.first

/**
 * The wait of the external login before its tab opens: returns once the screen shows the login
 * splash that the presenter has just asked for, so the tab opens over it.
 */
class ExternalLoginPresenterSuspend(private val outer: EntryPointDependenciesImpl) : suspend () -> Unit {
    /** The form the graph's Java factories use, with the unused continuation of a suspend lambda. */
    constructor(outer: EntryPointDependenciesImpl, continuation: kotlin.coroutines.Continuation<*>?) : this(outer)

    override suspend operator fun invoke() {
        val apiFlow = ApiFlowSource(outer.getScreenViewModel().splash, 2)
        apiFlow.first { (it as ScreenTypeViewModel).type == AuthScreenType.LoginType.INSTANCE }
    }
}
