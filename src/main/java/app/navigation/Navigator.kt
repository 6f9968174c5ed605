package app.navigation

import app.content.ContentRequest

/**
 * Places a request whose navigation parent is set: gives the first stack index that is popped before
 * the request is pushed. The keywords site, module, current and none pick the root, the entry above
 * the root, the top entry and nothing; any other parent is a URL, and the entries above the last one
 * showing it are popped.
 */
class Navigator {
    fun indexFor(content: ContentRequest, contentId: String, stack: List<ContentRequest>): Int =
        when (contentId) {
            "site" -> 0
            "module" -> 1
            "current" -> stack.lastIndex
            "none" -> stack.size
            else -> stack.indexOfLast { it.urlConfig.description == contentId || it.requestParams.requestUrl == contentId }
                .let { if (it < 0) stack.size else it + 1 }
        }
}
