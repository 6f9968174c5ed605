package api.sequencer

data class Capability(@JvmField val key: String, @JvmField val value: String?)
