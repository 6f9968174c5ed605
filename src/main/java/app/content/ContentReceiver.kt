package app.content

import kotlinx.coroutines.CoroutineScope

/**
 * Where content for the screen arrives: [activity] gives the resumed activity (waiting for one), in
 * [coroutineScope].
 */
class ContentReceiver(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val activity: suspend () -> Any?,
)
