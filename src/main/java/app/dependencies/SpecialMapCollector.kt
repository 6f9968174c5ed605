/*
 * Turns nullable Int values into Selection values and forwards them to the wrapped collector.
 */
package app.dependencies

import app.bottomnav.Selection
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector<T>(private val collector: FlowCollector<Selection>) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null and 0 both count as no item. For example, 5 becomes ItemSelection(5), while 0 or
        // null becomes NoneSelection.
        val item = value?.takeIf { it != 0 }
        val selection = item?.let { Selection.ItemSelection(it) }
            ?: Selection.NoneSelection.INSTANCE
        collector.emit(selection)
    }
}
