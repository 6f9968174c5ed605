package api.response

/** The channel a message was sent through. */
data class Relationships(@JvmField val channelId: String?, @JvmField val channelType: String?)
