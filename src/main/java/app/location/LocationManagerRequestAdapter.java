package app.location;

import a4.j_2;

import android.location.LocationManager;

import kotlin.coroutines.Continuation;

import app.activity.EnableLocationServiceRequester;

public final class LocationManagerRequestAdapter extends j_2 implements Z3.q_2 {
  @Override
  public final Object d(Object b, Object b2, Object b3) {
    LocationManager locationManager = (LocationManager) b;
    String provider = (String) b2;
    Continuation continuation = (Continuation) b3;
    return ((EnableLocationServiceRequester) this.d).enableLocationService(locationManager, provider, continuation);
  }

  public LocationManagerRequestAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
