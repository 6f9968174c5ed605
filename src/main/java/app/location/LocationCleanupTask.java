package app.location;

import kotlin.jvm.internal.Intrinsics;

import android.location.LocationManager;

import j4.D0_2;
import j4.t0_2;

import java.util.List;

import kotlin.Unit;

import api.sequencer.MenuFooter;
import api.sequencer.NavigationMenuResponse;
import api.sequencer.UserMenuApiResponse;

import app.usermenu.PresentUserMenuCoroutine;
import app.usermenu.UserMenuKoinComponent;

/** Kind 0 stops location updates; any other kind presents the user menu. */
public final class LocationCleanupTask implements Z3.a_2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public LocationCleanupTask(Object obj, Object obj2, Object obj3, int i) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }

  @Override
  public final Object b() {
    switch (this.kind) {
      case 0:
        t0_2 job = (D0_2) this.first;
        LocationManager locationManager = (LocationManager) this.second;
        LocationListenerAdapter locationListenerAdapter = (LocationListenerAdapter) this.third;
        job.c(null);
        locationManager.removeUpdates(locationListenerAdapter);
        return Unit.INSTANCE;
      default:
        NavigationMenuResponse navigationMenuResponse = (NavigationMenuResponse) this.first;
        UserMenuKoinComponent userMenuKoinComponent = (UserMenuKoinComponent) this.second;
        UserMenuApiResponse userMenuApiResponse = (UserMenuApiResponse) this.third;
        // The footer is only used when the navigation menu has no items.
        MenuFooter menuFooter =
            navigationMenuResponse != null && ((List) navigationMenuResponse.items).isEmpty()
                ? navigationMenuResponse.menuFooter
                : null;
        userMenuKoinComponent.getClass();
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
        k3.b_2.d(userMenuKoinComponent.coroutineScope, null, null, new PresentUserMenuCoroutine(userMenuKoinComponent, menuFooter, userMenuApiResponse, null), 3);
        return Unit.INSTANCE;
    }
  }
}
