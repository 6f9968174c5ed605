package app.content

/** Builds one pipeline per tab, each starting at its root URL, and makes the first tab active. */
suspend fun ContentPipelineController.addNewContentTabs(tabs: List<TabConfig>) {
    val pipelines = tabs.mapTo(ArrayList()) { pipelineCreator.createPipeline(it.tabId, it.rootRenviTro, false) }
    UpdateConfigs(this, pipelines)()
}
