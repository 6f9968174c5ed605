/*
 * Clears cached API responses by removing seven stored response keys from the preferences in one
 * editor batch. It then resets the client's general response to null and marks it as loading
 * again.
 */
package app.dependencies

class ClearCachedResponsesAction(private val outer: EntryPointDependenciesImpl) : () -> Unit {
    override operator fun invoke() {
        val repository = outer.apiClient.storage
        // Drop every cached API response kept in the preferences
        val keys = arrayOf(
            "generalApiResponseKey", "helloResponseJson", "menusResponseJson",
            "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
            "locateSiteResponseJson"
        )
        // The preference source is cast to SharedPreferences, so any other returned type throws
        // ClassCastException here.
        val editor = (repository.preferenceSource.invoke() as android.content.SharedPreferences).edit()
        for (key in keys) {
            editor.remove(key)
        }
        // apply commits all removals together and writes them in the background, so invoke returns
        // before the disk write ends.
        editor.apply()
        val siteState = outer.apiClient
        siteState.generalApiResponse.value = null
        siteState.loadingState.value = true
    }
}
