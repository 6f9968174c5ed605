package api.sequencer;

import M3.ResultKt;
import M3.Unit;
import Q3.Continuation2;
import S3.ContinuationMetadata;
import S3.SuspendLambda;
import Z3.Function2;

@ContinuationMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer$_siteConfig$2", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SiteConfigLambda extends SuspendLambda implements Function2 {
    // Always fails; instances are made through the two-argument constructor.
    public SiteConfigLambda() {
        super(0, null);
        throw null;
    }

    public SiteConfigLambda(int arity, Continuation2 continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new SiteConfigLambda(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SiteConfigLambda) (Object) create((SiteConfigResponse) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
