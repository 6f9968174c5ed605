package app.login

import android.app.Activity

/** What the login-token dialog needs from the app: the activity in front, awaited until there is one. */
internal class LoginTokenHandler(
    val activityProvider: suspend () -> Activity,
)
