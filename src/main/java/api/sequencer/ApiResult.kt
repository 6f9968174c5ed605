package api.sequencer

import app.network.ApiResponse as EnvelopeParser
import com.fasterxml.jackson.databind.JsonNode
import errors.ApiError

/** The outcome of an API call: the envelope's response, the error it reported, or the end of a load. */
sealed class ApiResult<out T> {
    data class FetchSuccess<T>(@JvmField val data: T) : ApiResult<T>()

    data class FetchError(@JvmField val error: ApiError) : ApiResult<Nothing>()

    object Completed : ApiResult<Nothing>()

    companion object {
        /** The envelope's error, when it reports one (a non-zero code); else null. */
        @JvmStatic
        fun fromJsonOrNull(root: JsonNode): ApiResult<JsonNode>? {
            val error = root.get("error")
            if (error == null || error.isNull) return null
            val parsed = EnvelopeParser.parseError(error)
            return if (parsed.code != 0) FetchError(parsed) else null
        }

        @JvmStatic
        fun fromJson(root: JsonNode): ApiResult<JsonNode> = FetchSuccess(root.get("response"))
    }
}
