package app.model

/** A named feature of the app config and whether it is turned on. */
data class FeatureFlag(@JvmField val name: String, @JvmField val enabled: Boolean)
