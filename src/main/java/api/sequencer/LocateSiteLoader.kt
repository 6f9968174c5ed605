/*
 * Reads a stored locate-site JSON string from shared preferences and, when one is present, emits a
 * single LocateSiteApiResponse built from its summary and prompt fields.
 */
package api.sequencer

import com.fasterxml.jackson.databind.JsonNode

import app.extensions.JsonHelper

import kotlinx.coroutines.flow.FlowCollector

class LocateSiteLoader(private val api: ApiSequencer) : suspend (FlowCollector<LocateSiteApiResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<LocateSiteApiResponse>) {
        // The source must return SharedPreferences, or this cast throws ClassCastException.
        val preferences = api.storage.preferenceSource.invoke() as android.content.SharedPreferences
        // With no stored JSON the loader returns without emitting, so the flow completes empty.
        val locateResponseJson = preferences.getString("locateSiteResponseJson", null) ?: return

        val root: JsonNode = JsonHelper.parseTree(locateResponseJson)
        @Suppress("UNCHECKED_CAST")
        val prompt: Map<String, String> = root.get("prompt")?.let(JsonHelper::fieldsToMap) as Map<String, String>? ?: mapOf()
        val summary = JsonHelper.getString("summary", root)
        collector.emit(
            LocateSiteApiResponse(
                summary,
                prompt
            )
        )
    }
}
