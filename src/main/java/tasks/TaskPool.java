/*
 * The application's event pool: activities publish events (their results) through d, and
 * subscribers collect events. It replays nothing; it buffers up to the configured number of
 * events for slow subscribers, and an event published while that buffer is full is dropped.
 */
package tasks;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import pooling.PoolConfig;

public final class TaskPool {
    public final MutableSharedFlow<Object> events;

    public TaskPool(PoolConfig config) {
        this.events = SharedFlowKt.MutableSharedFlow(0, config.bufferCapacity, BufferOverflow.SUSPEND);
    }

    public final void d(Object event) {
        this.events.tryEmit(event);
    }
}
