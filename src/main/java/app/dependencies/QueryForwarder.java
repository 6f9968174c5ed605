/*
 * Bound reference to ActivityLifecycleMonitor.getActivity: invoke() passes its argument as the
 * continuation and returns whatever the suspend call returns, including its suspension marker.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.activity.ActivityLifecycleMonitor;

public final class QueryForwarder extends FunctionReferenceImpl implements Function1 {
    public QueryForwarder(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
