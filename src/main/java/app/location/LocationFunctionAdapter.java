package app.location;

import a4.j_2;

import kotlin.coroutines.Continuation;

import app.activity.ActivityLifecycleMonitor;

public final class LocationFunctionAdapter extends j_2 implements Z3.l_2 {
  @Override
  public final Object invoke(Object b) {
    Continuation continuation = (Continuation) b;
    return ((ActivityLifecycleMonitor) this.d).getActivity(continuation);
  }

  public LocationFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
