package app.auth

/**
 * The authorities to sign out together with [authority]. Authorities under the app lock are locked
 * and unlocked as one, so when [authority] is among them all of them go, [authority] first; any
 * other authority goes alone.
 */
fun relatedAuthorities(authority: String): List<String> {
    val locked = AppPreferences.getSharedPreferences().getStringSet("app-lock-kgoAuthorities", null)
    if (locked == null || authority !in locked) {
        return listOf(authority)
    }
    return listOf(authority) + locked.filter { it != authority }
}
