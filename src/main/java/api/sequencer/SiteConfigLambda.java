/*
 * Suspend lambda of two arguments that takes a site configuration answer and completes with Unit
 * without using it. Before completing, it rethrows any failure passed in on resumption.
 */
package api.sequencer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer$_siteConfig$2", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SiteConfigLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Always fails; instances are made through the two-argument constructor.
    public SiteConfigLambda() {
        super(0, null);
        throw null;
    }

    public SiteConfigLambda(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Returns a fresh instance bound to the given continuation; the incoming value is not
        // kept.
        return (Continuation<Unit>) (Continuation) new SiteConfigLambda(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its first argument to SiteConfigResponse, so any other type fails with a
        // ClassCastException before the body runs. It then starts the body with Unit.
        return ((SiteConfigLambda) (Object) create((SiteConfigResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
