package app.content

import renvitro.RenviTro

/** One content tab: its id, its label, the URL of its root page and the name of its icon. */
data class ApiCacheKeyPolicyAlt(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val rootUrl: RenviTro,
    @JvmField val iconId: String,
)
