package app.dependencies

import app.content.ApiFlowSource
import kotlinx.coroutines.flow.collect

class ExternalLoginPresenterSuspend(private val outer: EntryPointDependenciesImpl) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val apiFlow = ApiFlowSource(outer.pluginState, 2)
        apiFlow.collect()
    }
}
