package api.sequencer

/** The states of the hello load (HelloRequestStatus): started, no answer, reset, raw answer, parsed config. */
class Ignore<T> : TypeReference<T>()

class Null<T> : TypeReference<T>()

class Reset<T> : TypeReference<T>()

class Value<T>(@JvmField val response: String) : TypeReference<T>()

class Success<T>(@JvmField val config: T) : TypeReference<T>()
