package app.plugin;

import app.dependencies.PreferenceMapHandler;
import app.dependencies.ResultMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PluginResultHandler {

    public final ResultMapper callback;
    public final CoroutineScope coroutineScope;

    public PluginResultHandler(CoroutineScope coroutineScope, ResultMapper storeHandler, PreferenceMapHandler preferenceMapHandler) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.callback = storeHandler;
    }
}
