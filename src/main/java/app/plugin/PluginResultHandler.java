/*
 * Collects plugin results from a shared flow for as long as the given scope lives. Each result
 * goes to PluginResultHandlerInit, which logs errors and hands a success's content request to the
 * ResultMapper kept in callback. Producers push into results, and this constructor starts the
 * single collector.
 */
package app.plugin;

import app.dependencies.PreferenceMapHandler;
import app.dependencies.ResultMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PluginResultHandler {

    public final ResultMapper callback;
    public final CoroutineScope coroutineScope;

    /** The results of plugin activities (ModuleActivity.onActivityResult, request code 45). */
    public final MutableSharedFlow<PluginResult> results = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public PluginResultHandler(CoroutineScope coroutineScope, ResultMapper storeHandler, PreferenceMapHandler preferenceMapHandler) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.callback = storeHandler;
        // onEach plus launchIn starts one collector in the given scope at construction. It runs
        // until that scope is cancelled, and an exception thrown by the callback ends it.
        FlowKt.launchIn(FlowKt.onEach(results, new PluginResultHandlerInit(this, null)), coroutineScope);
    }
}
