/*
 * Forwards to the downstream collector only values that are DrawerNavigation instances and
 * silently drops every other value.
 */
package app.toolbar

import kotlinx.coroutines.flow.FlowCollector

class ActionFilterCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DrawerNavigation) {
            downstream.emit(value)
        }
    }
}
