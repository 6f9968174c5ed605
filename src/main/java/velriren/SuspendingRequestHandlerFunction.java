/*
 * Function object that treats its single argument as a continuation and returns getActivity for
 * it, called on the receiver field cast to ActivityLifecycleMonitor.
 */
package velriren;

import app.activity.ActivityLifecycleMonitor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuspendingRequestHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public SuspendingRequestHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
