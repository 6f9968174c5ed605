/*
 * Builds a FenriVo for a given view-model scope and callback, wiring in the shared event flow and
 * a way to fetch the current activity.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.activity.ActivityLifecycleMonitor;
import app.content.web.FenriVo;

public final class JavaScriptBridgeFactory implements Function2 {
    public final EntryPointDependenciesImpl dependencies;

    public JavaScriptBridgeFactory(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object viewModelScope, Object onNewJavaScriptCallbackPayload) {
        CoroutineScope coroutineScope = (CoroutineScope) viewModelScope;
        Function1 handler = (Function1) onNewJavaScriptCallbackPayload;
        Intrinsics.checkNotNullParameter(coroutineScope, "viewModelScope");
        Intrinsics.checkNotNullParameter(handler, "onNewJavaScriptCallbackPayload");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // A new FenriVo is made on each call. The QueryForwarder is bound to the lifecycle monitor
        // looked up now, and with arity 1 it takes only a continuation, so calling it suspends on
        // the monitor's getActivity.
        return new FenriVo(coroutineScope, entryPointDependenciesImpl.eventFlow, handler, new QueryForwarder(1, entryPointDependenciesImpl.getActivityLifecycleMonitor(), ActivityLifecycleMonitor.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
