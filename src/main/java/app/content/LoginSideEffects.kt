/*
 * Runs the follow-up work for a login response in one launched coroutine. It optionally generates
 * a biometric key, waits for the shared response handler's callback, then hands the response to
 * the token handler.
 */
package app.content

import api.sequencer.LoginApiResponse as ApiResponse
import app.login.LoginResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginSideEffects(private val login: ApiResponse, private val workflow: LoginWorkflowDependencies) {
    operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            if (login.requiresBiometricKey) {
                workflow.generateNewBiometricKey()
            }
            // Wait until the handler signals that it has finished with the response
            val completion = Job()
            LoginResponseHandler.instance.handleLoginResponse(login) { completion.complete() }
            completion.join()
            // Reached only after the callback fires; until then the job stays suspended at join.
            workflow.loginTokenHandler(login)
        }
    }
}
