/*
 * Function object that treats its single argument as a continuation and returns getActivity for
 * it, called on the d field cast to ActivityLifecycleMonitor.
 */
package velriren;

import app.activity.ActivityLifecycleMonitor;

public final class SuspendingRequestHandlerFunction extends a4.j_2 implements Z3.l_2 {
    public SuspendingRequestHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        Q3.e_2 continuation = (Q3.e_2) o;
        return ((ActivityLifecycleMonitor) this.d).getActivity(continuation);
    }
}
