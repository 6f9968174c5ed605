/*
 * Function reference that exposes ActivityLifecycleMonitor.getActivity as a one-argument
 * Function1.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.activity.ActivityLifecycleMonitor;

public final class LocationFunctionAdapter extends FunctionReferenceImpl implements Function1 {
  @Override
  public final Object invoke(Object b) {
    Continuation continuation = (Continuation) b;
    // The receiver must be an ActivityLifecycleMonitor and the argument a Continuation, or the
    // cast throws.
    return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
  }

  public LocationFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
