/*
 * Suspension frame for a suspended call: the string, map and sequencer fields hold its locals
 * while it is suspended. Resuming re-enters fetchResponseBody on the stored sequencer.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Map;

@DebugMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer", f = "ApiSequencer.kt", l = {571, 574}, m = "doHelloRequestWithLocation")
public final class DoHelloRequestWithLocationContinuation extends ContinuationImpl {
    public String savedString;
    public Map savedMap;
    public ApiSequencer api;
    public Object result;
    public int label;
    public final ApiSequencer sequencer;

    public DoHelloRequestWithLocationContinuation(ApiSequencer apiSequencer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Follows the usual continuation resume protocol: store the result, flag the top bit of
        // label, then call back into the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.sequencer.fetchResponseBody(null, null, this);
    }
}
