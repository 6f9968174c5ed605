/*
 * Treats its argument as a continuation and returns ActivityLifecycleMonitor.getActivity for it,
 * called on the receiver field after a cast.
 */
package velriren;

import app.activity.ActivityLifecycleMonitor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RequestHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public RequestHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
