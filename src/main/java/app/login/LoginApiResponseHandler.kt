/*
 * Shows a PreferenceKeys dialog that carries the login response's code, login-token API and return
 * URL as fragment arguments.
 */
package app.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import api.sequencer.LoginApiResponse
import dialogs.PreferenceKeys

internal class LoginApiResponseHandler internal constructor(
    private val response: LoginApiResponse,
    private val handler: LoginTokenHandler
) {
    suspend fun handle() {
        val code = response.code
        val loginTokenApi = response.loginTokenApi
        val returnUrl = response.returnUrl

        // It is shown with tag "c" through the support fragment manager; the provided activity
        // must be an AppCompatActivity or the cast throws.
        PreferenceKeys().apply {
            val extras = Bundle().apply {
                putString("c", code)
                putString("loginTokenAPI", loginTokenApi)
                putString("returnURL", returnUrl)
            }

            arguments = extras
        }.show(
            (handler.activityProvider() as AppCompatActivity).supportFragmentManager, "c"
        )
    }
}
