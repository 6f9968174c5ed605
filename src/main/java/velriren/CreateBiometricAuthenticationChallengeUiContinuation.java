/*
 * Holds the resumable state of createBiometricAuthenticationChallengeUi: the factory, the URL,
 * both callbacks, a label and the last result. On resume it stores the result and calls that
 * method again, with this object in place of the arguments.
 */
package velriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "welbemex.kurogo.content.requesthandler.renvitro.RenviTroContentRequestHandlerDefaultFactory", f = "RenviTroContentRequestHandlerDefaultFactory.kt", l = {110}, m = "createBiometricAuthenticationChallengeUi")
public final class CreateBiometricAuthenticationChallengeUiContinuation extends ContinuationImpl {
    public Function1 callback;
    public Function1 errorHandler;
    public final RenviTroContentRequestHandlerDefaultFactory factory;
    public int label;
    public Object result;
    public String url;

    public CreateBiometricAuthenticationChallengeUiContinuation(RenviTroContentRequestHandlerDefaultFactory factory, Continuation continuation) {
        super(continuation);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label are kept while the flag is raised.
        this.label |= Integer.MIN_VALUE;
        // The URL and callbacks are passed as null, so on this path they reach the method only
        // through this object's fields.
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(this.factory, null, null, null, this);
    }
}
