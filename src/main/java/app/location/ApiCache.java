package app.location;

import j4.D0_2;

import kotlin.Unit;

public final class ApiCache implements Z3.a_2 {
  public final D0_2 job;
  public final s2.h_2 client;
  public final LocationUpdateCallback callback;

  public ApiCache(D0_2 d0_2, s2.h_2 h_2, LocationUpdateCallback locationUpdateCallback) {
    this.job = d0_2;
    this.client = h_2;
    this.callback = locationUpdateCallback;
  }

  @Override
  public final Object b() {
    this.job.c(null);
    this.client.d(this.callback);
    return Unit.INSTANCE;
  }
}
