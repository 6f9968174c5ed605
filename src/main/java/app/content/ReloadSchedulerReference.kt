package app.content

/**
 * Opens an app link's target in a tab: the tab at [reload]'s index is selected and gets the request
 * once its stack has content; without an index the request goes to the active tab.
 */
class ReloadSchedulerReference(private val multi: ContentPipelineController) {
    suspend fun reload(tabIndex: Int?, request: ContentRequest) {
        if (tabIndex == null) {
            ContentPipelineController.addContentRequest(multi, request)
            return
        }
        UpdateActiveIndex(multi, tabIndex, false).invoke(multi.scope)
        AddContentRequestJob(multi, tabIndex, true, request).invoke(multi.scope)
    }
}
