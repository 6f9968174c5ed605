/*
 * Signs out the given list, then removes all entries from the session store.
 */
package app.lock

internal class AppLockSignOutJob(
    private val owner: AppLockUi,
    private val appSignOutList: List<String>,
) {
    suspend fun run() {
        owner.signOut(appSignOutList)
        owner.sessionStore.removeAll()
    }
}
