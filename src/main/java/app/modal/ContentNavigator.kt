package app.modal

import app.content.ContentRequest

/** Hands a content request that a page opens on to the pipeline that shows it. */
fun interface ContentNavigator {
    operator fun invoke(request: ContentRequest)
}
