/*
 * Function object that takes a URL, two single-argument callbacks and a continuation. It forwards
 * them to createBiometricAuthenticationChallengeUi, with the inherited receiver field cast to
 * RenviTroContentRequestHandlerDefaultFactory.
 */
package velriren;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RenviTroLoader extends FunctionReferenceImpl implements Function4 {
    public RenviTroLoader(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // (String, (String) -> Unit, (String) -> Unit, Continuation<LoginFlow>)
        String url = (String) p0;
        Function1 callback = (Function1) p1;
        Function1 errorHandler = (Function1) p2;
        Continuation continuation = (Continuation) p3;
        // A receiver field of any other type fails this cast. The factory's return value is passed
        // through unchanged.
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi((RenviTroContentRequestHandlerDefaultFactory) this.receiver, url, callback, errorHandler, continuation);
    }
}
