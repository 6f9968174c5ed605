package api.sequencer;

import B4.SitesJsonFunction;
import M3.ResultKt;
import M3.Unit;
import Q3.Continuation2;
import S3.ContinuationMetadata;
import S3.SuspendLambda;
import Z3.Function2;

@ContinuationMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer$_sites$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SitesLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final ApiSequencer sequencer;

    public SitesLambda(ApiSequencer apiSequencer, Continuation2<? super SitesLambda> continuation2) {
        super(2, (Continuation2) continuation2);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        ApiSequencer apiSequencer = this.sequencer;
        SitesLambda sitesLambda = new SitesLambda(apiSequencer, (Continuation2) continuation2);
        sitesLambda.result = obj;
        return (Continuation2<Unit>) (Continuation2) sitesLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SitesLambda) (Object) create((SitesResponse) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SitesResponse sitesResponse = (SitesResponse) this.result;
        ApiSequencer apiSequencer = this.sequencer;
        apiSequencer.getStorage().save("sitesResponseJson", sitesResponse, new SitesJsonFunction(2));
        return Unit.INSTANCE;
    }
}
