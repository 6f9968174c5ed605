package app.login

import api.sequencer.LoginState
import app.dependencies.DependenciesProvider
import app.dependencies.EntryPointDependenciesImpl
import kotlinx.coroutines.CoroutineScope
import welbemex.kurogo.application.KurogoApplication

/**
 * Keeps the login of [state] for the cached-token login: the login-token dialog asks the user in the
 * activity in front, and on Continue the encrypt service encrypts the login token with the keystore
 * key of its authority and stores it beside its IV, the reverse of the decryption in
 * CachedTokenLoginRenviTroContentRequestHandler.
 */
internal class PersistLoginData(
    private val state: LoginState,
    private val storage: LoginStorage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val graph = DependenciesProvider.get(storage.appContext as KurogoApplication) as EntryPointDependenciesImpl
        LoginApiResponseHandler(state, LoginTokenHandler(graph.activityLifecycleMonitor::getActivity)).handle()
    }
}
