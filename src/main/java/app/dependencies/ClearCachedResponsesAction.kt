package app.dependencies

class ClearCachedResponsesAction(private val outer: EntryPointDependenciesImpl) : () -> Unit {
    override operator fun invoke() {
        val repository = outer.contentRepositoryLazy.value
        // Drop every cached API response kept in the preferences
        val keys = arrayOf(
            "generalApiResponseKey", "helloResponseJson", "menusResponseJson",
            "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
            "locateSiteResponseJson"
        )
        val editor = repository.preferencesProvider().edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
        val siteState = outer.siteState
        siteState.cachedResponse.value = null
        siteState.refreshNeeded.value = true
    }
}
