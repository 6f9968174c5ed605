/*
 * Reads the StateFlow's value at each get call without suspending or subscribing.
 */
package app.dependencies

import kotlinx.coroutines.flow.StateFlow

class ValueGetterRef(private val flow: StateFlow<Any?>) {
    fun get(): Any? = flow.value
}
