package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PluginChannelHolder {

    public final CoroutineScope coroutineScope;
    public final app.flow.V_2 eventHandler;

    public PluginChannelHolder(j4.h0_2 coroutineScope) {
        Intrinsics.e(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.eventHandler = O.f_2.d(m4.b0_2.b(7));
    }
}
