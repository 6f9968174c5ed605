package app.content

import app.network.HttpRequestParams
import renvitro.RenviTro

/**
 * A request to show content: the target URL, the HTTP request that fetches it, how it acts on the
 * content stack, and where it came from. The request before it is attached by the pipeline.
 */
data class ContentRequest(
    @JvmField val urlConfig: RenviTro,
    @JvmField val requestParams: HttpRequestParams,
    @JvmField val displayMode: ContentRequestSource = ContentStackManipulation.Push,
    @JvmField val cachePolicy: Any? = null,
    @JvmField val previousRequest: BaseContentRequest? = null,
    @JvmField val origin: Origin = Origin.APP,
    @JvmField val source: RequestSource? = null,
) : BaseContentRequest(urlConfig, displayMode) {

    /** The Java form: a null argument takes the default. */
    constructor(
        urlConfig: RenviTro,
        requestParams: HttpRequestParams,
        displayMode: ContentRequestSource?,
        cachePolicy: Any?,
        origin: Origin?,
        mask: Int,
    ) : this(urlConfig, requestParams, displayMode ?: ContentStackManipulation.Push, cachePolicy, null, origin ?: Origin.APP)

    enum class Origin { APP, WEB_VIEW }

    companion object {
        /** The Java form of copy: a null argument keeps the request's own value. */
        @JvmStatic
        fun copy(
            request: ContentRequest,
            urlConfig: RenviTro?,
            requestParams: HttpRequestParams?,
            displayMode: ContentRequestSource?,
            previousRequest: BaseContentRequest?,
            mask: Int,
        ): ContentRequest = request.copy(
            urlConfig = urlConfig ?: request.urlConfig,
            requestParams = requestParams ?: request.requestParams,
            displayMode = displayMode ?: request.displayMode,
            previousRequest = previousRequest ?: request.previousRequest,
        )
    }
}
