/*
 * Emits Unit once after the initial delay and then once per period, without end, until the
 * collecting coroutine is cancelled.
 */
package app.navigation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import java.time.Duration

import kotlin.time.toKotlinDuration

class TickerLoop(
    private val initialDelay: Duration,
    private val period: Duration
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        delay(initialDelay.toKotlinDuration())
        collector.emit(Unit)
        // The loop has no exit; cancellation thrown from delay or emit is what ends it.
        while (true) {
            delay(period.toKotlinDuration())
            collector.emit(Unit)
        }
    }
}
