package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import renvitro.RenviTro

/**
 * The app links the app link handler has received: its state without the empty (null) values.
 */
class AppLinkFilterFlow(
    private val appLinks: Flow<RenviTro?>,
) : Flow<RenviTro> {

    override suspend fun collect(collector: FlowCollector<RenviTro>) {
        appLinks.collect { link ->
            if (link != null) {
                collector.emit(link)
            }
        }
    }
}
