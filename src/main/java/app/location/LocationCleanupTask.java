/*
 * A Function0 whose invoke does one of two unrelated jobs chosen by kind, and its three Object
 * slots are cast differently for each. Kind 0 expects a Job, a LocationManager and a
 * LocationListenerAdapter: it cancels the job and then removes the listener's updates. Any other
 * kind expects a navigation menu response, a UserMenuKoinComponent and a UserMenuApiResponse, and
 * it launches PresentUserMenuCoroutine in the component's coroutine scope.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import android.location.LocationManager;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import api.sequencer.MenuFooter;
import api.sequencer.NavigationMenuResponse;
import api.sequencer.UserMenuApiResponse;

import app.usermenu.PresentUserMenuCoroutine;
import app.usermenu.UserMenuKoinComponent;

/** Kind 0 stops location updates; any other kind presents the user menu. */
public final class LocationCleanupTask implements Function0<Unit> {
  /**
   * Objects of the wrong types for a kind are only detected at invoke, as a ClassCastException.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The kind comes last in the argument list, after the three slot values.
   */
  public LocationCleanupTask(Object obj, Object obj2, Object obj3, int i) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }

  @Override
  public final Unit invoke() {
    switch (this.kind) {
      case 0:
        Job job = (Job) this.first;
        LocationManager locationManager = (LocationManager) this.second;
        LocationListenerAdapter locationListenerAdapter = (LocationListenerAdapter) this.third;
        job.cancel((CancellationException) null);
        locationManager.removeUpdates(locationListenerAdapter);
        return Unit.INSTANCE;
      default:
        // The navigation response may be null, and in that case no footer is passed.
        NavigationMenuResponse navigationMenuResponse = (NavigationMenuResponse) this.first;
        UserMenuKoinComponent userMenuKoinComponent = (UserMenuKoinComponent) this.second;
        UserMenuApiResponse userMenuApiResponse = (UserMenuApiResponse) this.third;
        // The footer is only used when the navigation menu has no items.
        MenuFooter menuFooter =
            navigationMenuResponse != null && ((List) navigationMenuResponse.menuSections).isEmpty()
                ? navigationMenuResponse.menuFooter
                : null;
        // Calling getClass on a null component throws before anything is launched.
        userMenuKoinComponent.getClass();
        // A null user menu response throws here, so nothing is launched.
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
        // launch returns at once, and the menu is presented asynchronously in the component's
        // scope.
        BuildersKt.launch(userMenuKoinComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PresentUserMenuCoroutine(userMenuKoinComponent, menuFooter, userMenuApiResponse, null));
        return Unit.INSTANCE;
    }
  }
}
