/*
 * Handles a finished login by logging a success or failure entry for its API response, then
 * running that response's side effects. It suspends until the side effects have finished.
 */
package app.content

import app.login.LoginState
import kotlinx.coroutines.coroutineScope

class LoginResponses(private val workflow: LoginWorkflowDependencies) {
    suspend operator fun invoke(event: LoginState.FinishedState) {
        val loginUrlState = event.loginUrl
        val apiResponseState = event.apiResponse

        fun loginSource(): String {
            val renviTro = workflow.createRenviTro(loginUrlState.loginUrl)

            // Counts as external only when a RenviTro is created for the login URL and reports
            // embedded; a null result counts as internal.
            val externalLogin = renviTro?.isEmbedded() == true
            return if (externalLogin) "external" else "internal"
        }

        // Without a response the display name is empty and the null status matches neither branch,
        // so nothing is logged.
        val displayName = apiResponseState?.url ?: ""
        when (apiResponseState?.status) {
            ApiStatus.SUCCESS -> workflow.logger.log(LoginStatus.Success(displayName, loginSource(), workflow.deviceInformation.create()), workflow.deviceInformation.create().loggingEnabled == true)
            ApiStatus.FAILURE -> workflow.logger.log(LoginStatus.Failure(displayName, loginSource(), workflow.deviceInformation.create()), workflow.deviceInformation.create().loggingEnabled == true)
            else -> Unit
        }

        if (apiResponseState != null) {
            // coroutineScope keeps invoke suspended until the launched side-effect job finishes.
            coroutineScope {
                LoginSideEffects(apiResponseState, workflow).invoke(this)
            }
        }
    }
}
