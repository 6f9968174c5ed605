package app.content

import renvitro.RenviTro

/** A request that goes straight onto the content stack, past the handler chain. */
class StackContentRequest(content: RenviTro, options: ContentRequestSource) : BaseContentRequest(content, options)
