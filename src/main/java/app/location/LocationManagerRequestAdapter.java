/*
 * Function reference that exposes EnableLocationServiceRequester.enableLocationService as a
 * three-argument Function3. Its arguments are taken in order as the manager, the provider name and
 * the Continuation.
 */
package app.location;

import android.location.LocationManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.activity.EnableLocationServiceRequester;

public final class LocationManagerRequestAdapter extends FunctionReferenceImpl implements Function3 {
  @Override
  public final Object invoke(Object b, Object b2, Object b3) {
    LocationManager locationManager = (LocationManager) b;
    String provider = (String) b2;
    Continuation continuation = (Continuation) b3;
    // Arguments of other types fail the casts with a ClassCastException.
    return ((EnableLocationServiceRequester) this.receiver).enableLocationService(locationManager, provider, continuation);
  }

  public LocationManagerRequestAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
