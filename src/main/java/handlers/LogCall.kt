package handlers

import app.content.ContentRequest
import requesthandler.ContentRequestHandler
import timber.log.Timber

/**
 * Logs that a handler is handling a request; every handler calls it first in handleContentRequest.
 */
fun ContentRequestHandler.logCall(contentRequest: ContentRequest) {
    Timber.d("${javaClass.simpleName} handleContentRequest: $contentRequest")
}
