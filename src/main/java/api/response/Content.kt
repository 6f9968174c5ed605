package api.response

/** A message's content: its title and its HTML body. */
data class Content(@JvmField val title: String?, @JvmField val body: String?)
