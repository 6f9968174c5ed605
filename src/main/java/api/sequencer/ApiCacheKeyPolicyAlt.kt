package api.sequencer

import app.extensions.JsonHelper

/** Parses the locate-site answer: a summary and the prompt (title, message, site URL) to offer. */
object ApiCacheKeyPolicyAlt : (String) -> LocateSiteApiResponse {
    override fun invoke(json: String): LocateSiteApiResponse {
        val root = JsonHelper.parseTree(json)
        ApiResponseException.CommandValidator.validateCommand(root, "locatesite")
        val response = root.get("response")
        @Suppress("UNCHECKED_CAST")
        val prompt = (response.get("prompt")?.let(JsonHelper::fieldsToMap) ?: LinkedHashMap<String, String>()) as Map<String, String>
        return LocateSiteApiResponse(JsonHelper.getString("summary", response), prompt)
    }
}
