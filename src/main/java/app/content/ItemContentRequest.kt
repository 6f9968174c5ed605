package app.content

import renvitro.RenviTro

/** A request for native (non-web) content, cached with its own scope. */
class ItemContentRequest(content: RenviTro, options: ContentRequestSource) : BaseContentRequest(content, options)
