/*
 * Pairs a coroutine scope with a read-only shared flow meant for events.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PluginChannelHolder {

    public final CoroutineScope coroutineScope;
    public final SharedFlow eventHandler;

    public PluginChannelHolder(CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        // With no replay and no extra buffer under SUSPEND, nothing is stored: an emitter suspends
        // until all current subscribers take the value, and late subscribers never see it.
        this.eventHandler = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    }
}
