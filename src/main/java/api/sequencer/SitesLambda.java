/*
 * Suspend lambda that takes a SitesResponse, saves it in the sequencer's storage under the
 * preference key sitesResponseJson, and finishes with Unit.
 */
package api.sequencer;

import app.bottomnav.SitesJsonFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer$_sites$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SitesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, so the body must run on an instance made there.
    public Object result;
    public final ApiSequencer sequencer;

    public SitesLambda(ApiSequencer apiSequencer, Continuation<? super SitesLambda> continuation2) {
        super(2, (Continuation) continuation2);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        ApiSequencer apiSequencer = this.sequencer;
        SitesLambda sitesLambda = new SitesLambda(apiSequencer, (Continuation) continuation2);
        // The incoming value is kept on the new instance, and invokeSuspend later reads it back.
        sitesLambda.result = obj;
        return (Continuation<Unit>) (Continuation) sitesLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SitesResponse, or the cast fails before anything is stored.
        return ((SitesLambda) (Object) create((SitesResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in on resumption is rethrown before storage is touched.
        ResultKt.throwOnFailure(obj);
        SitesResponse sitesResponse = (SitesResponse) this.result;
        ApiSequencer apiSequencer = this.sequencer;
        apiSequencer.storage.putPreference("sitesResponseJson", sitesResponse, new SitesJsonFunction(2));
        return Unit.INSTANCE;
    }
}
