/*
 * Handles one result for PluginResultHandler's collector, written as a suspending lambda. create
 * makes a fresh copy holding the emitted result in value, and invoke runs that copy at once.
 * invokeSuspend logs an error result, passes a success's content request to the handler's
 * ResultMapper, and returns Unit, since nothing in it suspends.
 */
package app.plugin;

import app.dependencies.ResultMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The metadata only feeds coroutine debug output such as stack traces; it does not change how the
 * lambda runs.
 */
@DebugMetadata(c = "welbemex.kurogo.plugin.PluginResultHandler$init$1", f = "PluginResultHandler.kt", l = {}, m = "invokeSuspend")
public final class PluginResultHandlerInit extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final PluginResultHandler handler;

    public PluginResultHandlerInit(PluginResultHandler kurogoPluginResultHandler, Continuation<? super PluginResultHandlerInit> continuation) {
        // Arity 2 matches Function2: the emitted result plus the continuation.
        super(2, (Continuation) continuation);
        this.handler = kurogoPluginResultHandler;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        PluginResultHandlerInit kurogoPluginResultHandlerInit = new PluginResultHandlerInit(handler, (Continuation) continuation);
        // A fresh instance per call keeps one result's value from leaking into another run.
        kurogoPluginResultHandlerInit.value = result;
        return (Continuation<Unit>) (Continuation) kurogoPluginResultHandlerInit;
    }

    @Override
    public final Object invoke(Object object, Object obj2) {
        // The first argument is cast to PluginResult, so any other type throws ClassCastException.
        return ((PluginResultHandlerInit) (Object) create((PluginResult) object, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure; from invoke it is always Unit.
        ResultKt.throwOnFailure(object);
        PluginResult eventResult = (PluginResult) value;

        if (eventResult instanceof PluginResultError) {
            // A cancelled or failed plugin run leaves the page as it is.
            logging.Logger.INSTANCE.debug("plugin result: error", new Object[0]);
        }
        else if (eventResult instanceof PluginResultSuccess) {
            PluginResultSuccess success = (PluginResultSuccess) eventResult;
            ResultMapper callbacks = handler.callback;

            // The call runs inside the collector, so the next result waits until it returns.
            callbacks.invoke(success.contentRequest);
        }
        else {
            // Reached by a null result or by a PluginResult that is neither subclass.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
