package stack

import app.content.BaseContentRequest

/** The requests a content stack now holds; cached entries not among them are cleared. */
class RequestListFlow(val requests: List<BaseContentRequest>)
