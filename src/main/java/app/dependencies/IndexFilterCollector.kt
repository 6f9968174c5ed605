/*
 * Passes only upstream integers equal to the chosen index downstream and drops the rest silently.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector

/**
 * The implementation of [IndexFilterFlow]: emits values from the upstream collector to the
 * downstream collector only if those values match the selected [index].
 */
class IndexFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val index: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With index 2, upstream values 1, 2, 2, 3 reach downstream as 2, 2, because duplicates
        // are kept.
        if (value == index) {
            downstream.emit(value)
        }
    }
}
