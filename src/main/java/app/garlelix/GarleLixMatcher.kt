package app.garlelix

import app.content.ContentRequest
import app.fenrivo.JavaScriptCallbackHandler
import requesthandler.ContentRequestHandler

/**
 * Reads a web bridge request: a `garlelix:` link from the page, whose host names the bridge (geolocation, people,
 * calendar, plugin, plugin_exists, dialog, page) and whose path names the command ("/add", "/alert", "/statechange").
 */
object GarleLixMatcher {
    /** The request's URL has the `garlelix` scheme. */
    @JvmStatic
    fun matches(handler: ContentRequestHandler, contentRequest: ContentRequest): Boolean =
        contentRequest.urlConfig.linkUri?.scheme == "garlelix"

    /** The bridge the request is for: the URL's host. */
    @JvmStatic
    fun requestType(handler: ContentRequestHandler, contentRequest: ContentRequest): String? =
        contentRequest.urlConfig.linkUri?.host

    /** The bridge command: the URL's path. */
    @JvmStatic
    fun requestPath(handler: ContentRequestHandler, contentRequest: ContentRequest): String? =
        contentRequest.urlConfig.linkUri?.path
}

/**
 * The page's JavaScript bridge the request came through: the web view client puts it in the request's fourth field,
 * next to the page's link; null for requests not made by a page.
 */
val ContentRequest.bridgeRequest: JavaScriptCallbackHandler?
    get() = cachePolicy as? JavaScriptCallbackHandler
