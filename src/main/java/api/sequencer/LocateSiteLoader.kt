package api.sequencer

import com.fasterxml.jackson.databind.JsonNode

import app.extensions.JsonHelper

import kotlinx.coroutines.flow.FlowCollector

class LocateSiteLoader(private val api: ApiSequencer) : suspend (FlowCollector<LocateSiteApiResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<LocateSiteApiResponse>) {
        val preferences = api.storage.preferences.get()
        val locateResponseJson = preferences.getString("locateSiteResponseJson", null) ?: return

        val root: JsonNode = JsonHelper.parseTree(locateResponseJson)
        val prompt: Map<String, String> = root.get("prompt")?.let(JsonHelper::fieldsToMap) ?: mapOf()
        val summary = JsonHelper.getString("summary", root)
        collector.emit(
            LocateSiteApiResponse(
                summary = summary,
                prompt = prompt
            )
        )
    }
}
